/*
 * Handles the voice-marking toolbar for route references, the km-zeroing shortcut, and the dialogs
 * that add or list self-display fields. Marking actions such as the fixed-colour pick, the
 * direction-sound toggle and stopping a recording first change the stored marking for the selected
 * reference. They then redraw the toolbar through RefreshRB_DashBoard_Ferramentas_Marcacao and
 * post a change refresh through the handler. Zeroing finds the target reference from RegDados,
 * then hands it to FUNC_IR_REF_NO_MAIN, which builds a TRegLogCorrecao and either finalizes the
 * hodometer directly or opens a confirmation screen. The static UiVw, RegDados, mHodomControl and
 * AudioControlx are shared with other classes, and everything here reads them, so they must be set
 * before any of these methods run.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import br.com.talverel.OrgRecAudio.EnumAudioRefStatus;
import br.com.talverel.Sdl.TRegCampo;
import br.com.talverel.SelfDisplay.EnumCampos;
import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.Busca;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.EnumEditorOuEdiWaitID;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.som.TRegSomHandler;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.colorpicker.builder.EnumPaletaDialogoCor;
import br.com.talverel.cteIniFile.EnumTipoConfirmarCorrecao;
import br.com.talverel.cteIniFile.EnumVelocidadesZonaDeRadar;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libLog.Lg;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.EnumSoundPool;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogcor.DlgCor;
import br.com.talverel.libdialogcor.OnDlgCorListener;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libgps.R;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.pakLayout.RectUtil;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVozAux;
import br.com.talverel.roadBook.ArqMrkVoz.EnumTipoSom;
import br.com.talverel.roadBook.ArqMrkVoz.SomRefDir;
import br.com.talverel.roadBook.ArqMrkVoz.TRegMarcacaoManual;
import br.com.talverel.roadBook.ArqMrkVoz.TRegRecAudio;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.PaintMao.PaintUtil;
import br.com.talverel.roadBook.RecAudio.AudioController;
import br.com.talverel.roadBook.RecAudio.EnumErroAudio;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity
    {


    /**
     * Supplies the field lists, field views and the set-rect-and-emulate-click call used by the
     * field dialog and the group visibility helpers below.
     */
    private SelfDisplayUtils SelfFunc;


    //================================== configuracoes
    private Context mContext;
    /**
     * Passed to the colour dialog so it can size itself for the screen.
     */
    private DisplayMetrics displayMetrics;
    /**
     * Pixel length used as the size unit for a newly inserted field, which gets 3 by 2 of these
     * units.
     */
    private int iPx10mm;

    //======================================= novas
    private RoadBookController   RB;
    /**
     * Holds the marking toolbar views and the default round-border config that every toolbar
     * background below starts from; static, so other classes see the same instance.
     */
    public  static TelaUIRam       UiVw;

    /**
     * Source of the current reference index and accumulated hodometer distance read by
     * ZerarKm_NO_MAIN.
     */
    public static TRegDados RegDados;
    /**
     * Captures position data and finalizes the hodometer from a correction log in
     * FUNC_IR_REF_NO_MAIN.
     */
    public static HodomController mHodomControl;
    /**
     * Gives the recording status used to pick the toolbar state, and stops and saves recordings.
     */
    public static AudioController AudioControlx;


    /**
     * Opens the solid light-colour palette with iCor_Click_Atual preselected; iIndexRef is the
     * reference to paint, or -1 when none is selected. Cancel leaves everything unchanged.
     */
    private void DialogCorFixa(final int iIndexRef, int iCor_Click_Atual)
        {
        DlgCor MyDlgColor = new
            DlgCor(mContext, displayMetrics, iCor_Click_Atual,
                   EnumPaletaDialogoCor.CTE_PALETA_SOLIDA_CORES_CLARAS,

            new OnDlgCorListener()
                {


                // Order matters: beep, persist the colour, set the brush, then apply it to the
                // reference only if one is given, and finally post a refresh in every case.
                public void onOk(int iCorEscolhida)
                    {
                    //================================ define cor e vai p/ proximo Obj
                    Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                    // Saved before the index check so the chosen colour becomes the new default
                    // even when no reference is selected.
                    Model.getPreferences().setiCorMarcacaoCorFixa(iCorEscolhida);
                    PaintUtil.SetaCorPincelCorFixa(iCorEscolhida);

                    // With iIndexRef -1, ClickTool_CorFixa and the toolbar redraw are skipped, but
                    // the preference, brush and handler refresh still take effect.
                    if (iIndexRef > -1)   // pode ser clicado no local errado ....
                       {
                        ArqVozAux.ClickTool_CorFixa(iIndexRef,
                                                    iCorEscolhida,
                                                    true);
                       RefreshRB_DashBoard_Ferramentas_Marcacao(iIndexRef);
                       }

                    RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler("cor fixa");
                    }

                // do nothing ....
                public void onCancel(){ }

                });

        MyDlgColor.DummyFunction();
        }


    /**
     * Redraws the marking toolbar for one reference. It derives one of three audio states, shows
     * or hides the direction and audio buttons for that state, lets SomRefDir highlight the
     * current sound, logs the record, and colours the radar start and end buttons. RegMarca is
     * dereferenced below without a check, so iIndiceRef must resolve to a stored record.
     */
    private void RefreshRB_DashBoard_Ferramentas_Marcacao(int iIndiceRef)
       {
       //====================================== atualiza DashBoard de ferramentas da marcacao
       //
       TRegMarcacaoManual RegMarca = ArqVoz.getRegMarcacaoFromRamFromIndex(iIndiceRef);

       // Starting value; only the two checks below can change it, so the switch always sees one of
       // its three cases.
       EnumAudioRefStatus OpStatus_Audio_Referencia = EnumAudioRefStatus.CTE_AUDIO_REF_NAO_TEM_VOZ_GRAVADA;

       // Recording wins only when the recorder is active for this same index. Example: while
       // reference 5 is recording, refreshing reference 3 falls through to reference 3's sound
       // type.
       if (AudioControlx.getRegRecordStatus().isbRecording() &&
           AudioControlx.getRegRecordStatus().getiRefIndexEmGravacao() == iIndiceRef)
          {
          OpStatus_Audio_Referencia = EnumAudioRefStatus.CTE_AUDIO_REF_GRAVANDO;
          }
       else
          {
          EnumTipoSom OpTipoSomxRef = RegMarca.getOpTipoSomx();
          // Only the user-recorded sound type counts as having a voice; any other type keeps the
          // no-voice state.
          if (OpTipoSomxRef.equals(EnumTipoSom.CTE_TIPO_SOM_GRAVADO_USER))
              OpStatus_Audio_Referencia = EnumAudioRefStatus.CTE_AUDIO_REF_TEM_VOZ_GRAVADA;
          }

       //================ audio
       switch (OpStatus_Audio_Referencia)
         {
         // No voice: direction buttons shown, record button dark orange, play and remove INVISIBLE
         // so they keep their layout space, and the recording label GONE.
         case CTE_AUDIO_REF_NAO_TEM_VOZ_GRAVADA:
           UiVw.mText_BotMark_Perigo.setVisibility(View.VISIBLE);
           UiVw.mText_BotMark_EmFrente.setVisibility(View.VISIBLE);
           UiVw.mText_BotMark_Dir.setVisibility(View.VISIBLE);
           UiVw.mText_BotMark_Esq.setVisibility(View.VISIBLE);
           UiVw.mText_BotMark_Atencaox.setVisibility(View.VISIBLE);

           //================= Icon Gravar
           TRegBordaCfg BordaAudioGravar = new TRegBordaCfg(UiVw.getRegRoundCircle_Default());
           BordaAudioGravar.setiCor_FundoShape(getResources().getColor(R.color.laranja_escuro));
           GradientDrawable FundoRoundAudioGravar = DrawUtils.RectRoundCorner(BordaAudioGravar);

           UiVw.mText_BotMark_Audio_Gravar.setBackgroundDrawable(FundoRoundAudioGravar);
           UiVw.mText_BotMark_Audio_Gravar.setVisibility(View.VISIBLE);
           UiVw.mText_BotMark_Audio_Play.setVisibility(View.INVISIBLE);
           UiVw.mText_BotMark_Audio_Remover.setVisibility(View.INVISIBLE);
           UiVw.mText_Audio_Texto_Gravando.setVisibility(View.GONE);
           break;


         // Recording: direction buttons GONE so the row collapses, record button turned green and
         // the recording label shown; play and remove stay hidden until the recording ends.
         case CTE_AUDIO_REF_GRAVANDO:
           UiVw.mText_BotMark_Perigo.setVisibility(View.GONE);
           UiVw.mText_BotMark_EmFrente.setVisibility(View.GONE);
           UiVw.mText_BotMark_Dir.setVisibility(View.GONE);
           UiVw.mText_BotMark_Esq.setVisibility(View.GONE);
           UiVw.mText_BotMark_Atencaox.setVisibility(View.GONE);

           //================= Icon Gravar
           BordaAudioGravar = new TRegBordaCfg(UiVw.getRegRoundCircle_Default());
           BordaAudioGravar.setiCor_FundoShape(Color.GREEN);
           FundoRoundAudioGravar = DrawUtils.RectRoundCorner(BordaAudioGravar);

           UiVw.mText_BotMark_Audio_Gravar.setBackgroundDrawable(FundoRoundAudioGravar);
           UiVw.mText_BotMark_Audio_Gravar.setVisibility(View.VISIBLE);
           UiVw.mText_BotMark_Audio_Play.setVisibility(View.INVISIBLE);
           UiVw.mText_BotMark_Audio_Remover.setVisibility(View.INVISIBLE);
           UiVw.mText_Audio_Texto_Gravando.setVisibility(View.VISIBLE);

           break;


         // Voice already recorded: direction buttons GONE, play and remove shown next to the
         // dark-orange record button. A direction sound can't be chosen until the voice is
         // removed.
         case CTE_AUDIO_REF_TEM_VOZ_GRAVADA:
           // tem voz gravada
           UiVw.mText_BotMark_Perigo.setVisibility(View.GONE);
           UiVw.mText_BotMark_EmFrente.setVisibility(View.GONE);
           UiVw.mText_BotMark_Dir.setVisibility(View.GONE);
           UiVw.mText_BotMark_Esq.setVisibility(View.GONE);
           UiVw.mText_BotMark_Atencaox.setVisibility(View.GONE);

           //================= Icon Gravar
           BordaAudioGravar = new TRegBordaCfg(UiVw.getRegRoundCircle_Default());
           BordaAudioGravar.setiCor_FundoShape(getResources().getColor(R.color.laranja_escuro));
           FundoRoundAudioGravar = DrawUtils.RectRoundCorner(BordaAudioGravar);

           UiVw.mText_BotMark_Audio_Gravar.setBackgroundDrawable(FundoRoundAudioGravar);
           UiVw.mText_BotMark_Audio_Gravar.setVisibility(View.VISIBLE);

           UiVw.mText_BotMark_Audio_Play.setVisibility(View.VISIBLE);
           UiVw.mText_BotMark_Audio_Remover.setVisibility(View.VISIBLE);
           UiVw.mText_Audio_Texto_Gravando.setVisibility(View.GONE);

           break;
         }

       //===============================  Realca Sentido atual
       SomRefDir.setaCorFroTipoSom(RegMarca,
                                   UiVw.getRegRoundCircle_Default(),
                                   UiVw.mText_BotMark_Esq,
                                   UiVw.mText_BotMark_Atencaox,
                                   UiVw.mText_BotMark_Dir,
                                   UiVw.mText_BotMark_Perigo,
                                   UiVw.mText_BotMark_EmFrente,
                                   UiVw.mText_BotMark_Audio_Gravar,
                                   UiVw.mText_BotMark_Audio_Play,
                                   UiVw.mText_BotMark_Audio_Remover);

       
       // log da selecao de cores
       Lg.LoggerCONTROL(true, 4, 2, "ARQ_VOZ_REC_COR", " iIndexRef=" + iIndiceRef + " / " + RegMarca.ToStringTotem());

       //==============================================  trata marcacao referência
       EnumVelocidadesZonaDeRadar OpVelZonaDeRadar = EnumVelocidadesZonaDeRadar.fromTagVel(RegMarca.getiTagVelZonaDeRadar());

       // Reused for both radar buttons; each branch below assigns a new config before colouring.
       TRegBordaCfg BordaRadar;

       // Start and end are tested independently, so each button gets its own colour. Start is
       // light orange, or light gray when the tag is not a start zone.
       if (OpVelZonaDeRadar.isbStartZone()) // começo
          {
          //========================= forca redesenho
          BordaRadar = new TRegBordaCfg(UiVw.getRegRoundCircle_Default());
          BordaRadar.setiCor_FundoShape(getResources().getColor(R.color.laranja_claro));
          GradientDrawable FundoRoundRadarInicio = DrawUtils.RectRoundCorner(BordaRadar);

          UiVw.img_BotMark_ZonaDeRadar_Inicio.setBackgroundDrawable(FundoRoundRadarInicio);
          }
       else
          {
          //========================= forca redesenho
          BordaRadar = new TRegBordaCfg(UiVw.getRegRoundCircle_Default());
          BordaRadar.setiCor_FundoShape(getResources().getColor(R.color.cinza_claro));
          GradientDrawable FundoRoundRadarInicio = DrawUtils.RectRoundCorner(BordaRadar);

          UiVw.img_BotMark_ZonaDeRadar_Inicio.setBackgroundDrawable(FundoRoundRadarInicio);
          }



       // End is light green when the tag marks a final zone, otherwise it goes back to light gray,
       // so stale colours from a previous reference are always overwritten.
       if (OpVelZonaDeRadar.isbFinalZone()) // final
          {
          BordaRadar = new TRegBordaCfg(UiVw.getRegRoundCircle_Default());
          BordaRadar.setiCor_FundoShape(getResources().getColor(R.color.verde_claro));
          GradientDrawable FundoRoundRadarFinal = DrawUtils.RectRoundCorner(BordaRadar);

          UiVw.img_BotMark_ZonaDeRadar_Fim.setBackgroundDrawable(FundoRoundRadarFinal);
          }
       else
          {
          //================ reseta cor para cinza
          BordaRadar = new TRegBordaCfg(UiVw.getRegRoundCircle_Default());
          BordaRadar.setiCor_FundoShape(getResources().getColor(R.color.cinza_claro));
          GradientDrawable FundoRoundRadarFinal = DrawUtils.RectRoundCorner(BordaRadar);

          UiVw.img_BotMark_ZonaDeRadar_Fim.setBackgroundDrawable(FundoRoundRadarFinal);
          }
       }


    /**
     * Returns false when no reference is selected for marking (index -1), after playing the cancel
     * sound and posting a toast through the handler. Callers return early on false.
     */
    private boolean VerificaSeTemRefSelecionadaMarcacao()
      {
      int RefIdx = RB.getIndiceObjAtual_MARCACAO_VOZ();
      if (RefIdx == -1)
         {
         Som.PlayEvento(EnumTipoTeclado.opTecCancelar);

         String sMsgTxt = "Click em uma referencia para seleciona-la para marcação !";
         ShowToastUser_ViaHandler(sMsgTxt);
         return(false);
         }
      else
         {
         return(true);
         }
      }



      //============================= pedido via dialog / evento clicks digitais
      private void StopGravacaoAtualIndex(int iIdx)
        {
        // stopRecording returns the record of whatever was being recorded; its index is checked
        // against the reference the caller asked to stop.
        TRegRecAudio CurrentRecord = AudioControlx.stopRecording();

        // Mismatch example: the recording was for reference 4 but the stop came for 7. Nothing is
        // saved; an error message goes out with what code 21, and the error sound plays.
        if (CurrentRecord.getIndex() != iIdx)
           {
           String sMsg = "Erro no índice da referencia. Tente novamente!";
           sendMsg_What_Obj_ParaMainUI(21, sMsg);
           Som.playSound(AudioController.Som_Audio_ERRO);
           }
        else
           {
           // Only a recording that ended without error is kept: the temp wav path is saved into
           // the per-reference file for iIdx, then the end-of-recording sound plays.
           if (CurrentRecord.getOpAudioErro_Pos_Gravacao().equals(EnumErroAudio.CTE_ERRO_AUDIO_NONE_OK))
              {
              //========================== CONFIRMA a gravacao de novo audio
              try
                {
                AudioControlx.Salvar_WavPathTemp_Em_HdFileUnico(iIdx, AudioControlx.getmStrPathFileName_ArqAudioTemp());
                Som.playSound(AudioController.Som_Audio_FIM_GRAVAR);
                } // no try
              catch (Exception E)
                {
                String sMsg = "Falha na gravação do Arquivo Único. Tente novamente!";
                sendMsg_What_Obj_ParaMainUI(21, sMsg);
                Som.playSound(AudioController.Som_Audio_ERRO);
                }
              }
           else
              {
              // A too-short recording is dropped with an explanatory message; any other recorder
              // error only plays the error sound.
              if (CurrentRecord.getOpAudioErro_Pos_Gravacao().equals(EnumErroAudio.CTE_ERRO_AUDIO_RECORDER_GRAVACAO_TEMPO_CURTO))
                 {
                 String sMsg = "Audio curto demais. Foi descartado!";
                 sendMsg_What_Obj_ParaMainUI(21, sMsg);
                 Som.playSound(AudioController.Som_Audio_ERRO);
                 }
              else
                 {
                 Som.playSound(AudioController.Som_Audio_ERRO);
                 }
              }
           }

        //======== final fixo
        RefreshRB_DashBoard_Ferramentas_Marcacao(iIdx);    // atualiza dashBoard de tools de marcacao
        // Both refreshes run on every path, including the mismatch and error ones, so the toolbar
        // always leaves the recording state.
        RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler("stop");
        }

     
    /**
     * Toggles a fixed direction sound on the selected reference. Pressing the sound it already has
     * resets it to value 1 with the cancel sound. Any other press plays and stores the new sound.
     * Example: reference holds 3; pressing 3 stores 1, pressing 5 stores 5.
     */
    public void rotina_btn_tool_som_ref_direcao(byte opSomDirecao)
        {
        // With nothing selected, the check has already warned the user, so nothing is written.
        if (!VerificaSeTemRefSelecionadaMarcacao())
           return;

        //=========================================== regras para deselecionar
        boolean bContinuaMovimento_Por_Teclado = false;
        int iIndiceRef_Selecionada = RB.getIndiceObjAtual_MARCACAO_VOZ();
        TRegMarcacaoManual RegRef = ArqVoz.getRegMarcacaoFromRamFromIndex(iIndiceRef_Selecionada);

        if (RegRef.getByTipoSomFixox() == opSomDirecao)
           {
           opSomDirecao = 1;
           Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
           }
        else
           {
           SomRefDir.PlaySomDirecao(opSomDirecao);
           bContinuaMovimento_Por_Teclado = true;
           }


        // Beeps before the new value is written and the toolbar redrawn.
        ClickBasicoTools(iIndiceRef_Selecionada, false);
        ArqVozAux.ClickTool_Som_Fixo(iIndiceRef_Selecionada, opSomDirecao, true);
        RefreshRB_DashBoard_Ferramentas_Marcacao(iIndiceRef_Selecionada);

        //===============================
        if (!bContinuaMovimento_Por_Teclado)
           RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler("marca aplica");
        else
           {
           // Only a newly applied sound can trigger auto-move: with the preference set,
           // MoveModoMarcacao_Sentido_Anterior runs instead of the handler refresh. Deselecting
           // always posts the refresh.
           if (!Model.getPreferences().isbAplicaMarcacaoMoveAuto())
              RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler("marca aplica");
           else
              MoveModoMarcacao_Sentido_Anterior();
           }
        }

    
     /**
      * Plays the fast high beep from the sound pool as click feedback before a marking tool
      * change.
      */
     public void ClickBasicoTools(int iIndiceRef_Selecionada, boolean bClickNaSetaRefUsuario)
        {
        Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
        }



    /**
     * Packs the text, sound and priority into a TRegSomHandler and posts it with what code 33, so
     * the sound is played by the main-UI handler instead of here.
     */
    private void PlaySoundViaHandler(String sMsg, Sounds opSomReferencia, EnumSomPriority opSomPrioridade)
      {
      TRegSomHandler RegSomHandler = new TRegSomHandler(sMsg,
                                                        opSomReferencia,
                                                        opSomPrioridade);
      sendMsg_What_Obj_ParaMainUI(33, RegSomHandler);
      }


 
    /**
     * Searches backwards from the current reference, using the accumulated hodometer distance and
     * counting the current reference if the vehicle is on it. The zeroing reference it finds is
     * sent to FUNC_IR_REF_NO_MAIN with origin CTE_ORIGEM_CLICK_VIDRO and tag CTE_KM_LOG_ZERAR_KM.
     */
    private void ZerarKm_NO_MAIN()
        {
        // false makes FUNC_IR_REF_NO_MAIN finalize directly, whatever the confirmation preference
        // says; the null capture argument makes it take fresh data.
        boolean bPedeConfirmacao = false;
        int iIndexZerar;

        EnumOrigemBotaoClick opOrigemLogCorrecao;
        EnumTipoKmCorrecao opTag_RegLogCorrecao;

        iIndexZerar = Busca.BuscaIndRef_ParaTras_Zeramento_IncluiRefSeEmCima(RegDados.getiIndiceRefAtual(),
                                                                             RegDados.getdHodomAcumulado());

        opTag_RegLogCorrecao = EnumTipoKmCorrecao.CTE_KM_LOG_ZERAR_KM;
        opOrigemLogCorrecao = EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO;


        // Envia comando ....
        FUNC_IR_REF_NO_MAIN(bPedeConfirmacao,
                            iIndexZerar,
                            opOrigemLogCorrecao, // OrigemBotaoClick,
                            opTag_RegLogCorrecao, // tag no RegLogCorrecao
                            null);
        }


    /**
     * Jumps to a reference. It reactivates navigation from that index, builds a capture record,
     * builds a correction log, then finalizes the hodometer or asks for confirmation. It is
     * synchronized, so concurrent calls on this activity run one at a time. Any exception outside
     * the inner capture block is caught and ignored.
     */
    private synchronized void FUNC_IR_REF_NO_MAIN(boolean bPedeConfirmacao,
                                              int iIndex_IR_REF,
                                              EnumOrigemBotaoClick OrigemBotaoClick,
                                              EnumTipoKmCorrecao opTag_RegLogCorrecao,
                                              Object ObjTRegBotaoECaptura)
        {
        try       // protecao
            {
            ReativaNavegacaoPeloRefIndex(iIndex_IR_REF);

            //======================================================================================== hodometro principal
            TRegBotaoECaptura RegBotaoECaptura = new TRegBotaoECaptura();
            RegBotaoECaptura.setOpOrigemBotaoClick(OrigemBotaoClick);
            try
                {
                // With no record passed in, the new record's capture is filled now. Otherwise the
                // caller's object is used and must be a TRegBotaoECaptura; the origin set above
                // then applies only to the new record, not to the caller's.
                if (ObjTRegBotaoECaptura == null)
                    {
                    mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(RegBotaoECaptura.getRegCapture());
                    }
                else
                    {
                    RegBotaoECaptura = (TRegBotaoECaptura) ObjTRegBotaoECaptura;
                    }
                }
            catch (Exception E)
                {
                // A capture or cast failure shows an error dialog and returns before any hodometer
                // change.
                Dlgs.ShowErro(mContext, "Falha na finalização do IR REF!", null);
                return;
                }


            // The tag passed in, such as CTE_KM_LOG_ZERAR_KM from ZerarKm_NO_MAIN, labels this
            // correction in the log.
            TRegLogCorrecao RegLogCorrecao = new TRegLogCorrecao(opTag_RegLogCorrecao);
            RegLogCorrecao.setiValorDigitadoAcumulado(LibERoadFacade.getRegRef(iIndex_IR_REF).getiKmAcumulado());
            RegLogCorrecao.setRegPtoFisicoBotECapt(RegBotaoECaptura);

            //===================== usa o acumulado da tabela para a referencia
            RegLogCorrecao.setiValorDigitadoAcumulado(RB.getKmAcumuladoDaRefIndex(iIndex_IR_REF));

            //======================================================================= ou direto ou via dialog erro
            if (!bPedeConfirmacao || (Model.getPreferences().getOpTipoConfirmarCorrecao() == EnumTipoConfirmarCorrecao.CTE_CONFIRMAR_NAO_NONE))
                {
                //============== direto sem perguntar
                mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao(RegLogCorrecao,
                                                                      EnumOrigemCmdSns.CTE_CMD_FROM_DisparaTrecho_Navegador_TRC_PLUS_KM_APONTADOR_FROM_VIDRO,
                                                                      false);
                }
            else
                {
                // Reached only when the caller asked for confirmation and the preference is not
                // CTE_CONFIRMAR_NAO_NONE; ZerarKm_NO_MAIN passes false, so it never gets here.
                TelaConfirmacao_CalculaErroInterno(EnumEditorOuEdiWaitID.CTE_CONFIRMA_ESTOU_AQUI, RegLogCorrecao);
                }
            }
        catch (Exception E) { }
        }


    // campos exclusivos da RCC so no NanoBox; exclusivos da organizadora so no flavor organizador
    private boolean PodeInserir_Menu_Campos(boolean bExclusivoOrg, boolean bExclusivoRcc)
        {
        // A field exclusive to RCC needs the NanoBox flavor; without it the field is refused
        // before the organizer check.
        if (bExclusivoRcc && !FlavorUtils.isSoftNavTotem_ParaSomenteRCC_NanoBox())
            return(false);

        // Fields not exclusive to the organizer pass from here. Example: a field exclusive to both
        // needs both flavors.
        if (!bExclusivoOrg)
            return(true);

        return(FlavorUtils.isSoftOrganizadorx());
        }


    /**
     * With bParaInserir, lists fields whose rect is empty (semi-hidden) so one can be added;
     * otherwise lists the non-empty, active fields. In both modes only fields allowed by
     * PodeInserir_Menu_Campos appear, and picking one sets its rect.
     */
    private void DialogoCampos(final boolean bParaInserir)
        {

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);

        if (bParaInserir)
           builder.setTitle("Campos p/ Inserir");
        else
           builder.setTitle("Campos Ativados");

        builder.setNegativeButton("Cancelar", null);
        //================================================== popula lista de campos que poderiam ser incluidos, ou os campos ativos
        boolean bVazio; // ver se eh semi oculto

        // Parallel lists: the dialog position of a label equals the position of its enum in
        // listaCopiaCamposMostrarDialog, so both adds must stay paired.
        List<CharSequence> ItensCampos = new ArrayList<CharSequence>();
        final List<EnumCampos> listaCopiaCamposMostrarDialog = new ArrayList<EnumCampos>();
        TRegCampo RegCampo;

        for (EnumCampos OpEnumCampo : EnumCampos.values())
           {
           // Looks up by getIdx, so getListCamposOrdemDoEnum must be ordered and sized like
           // EnumCampos.values().
           RegCampo = (TRegCampo) SelfFunc.getListCamposOrdemDoEnum().get(OpEnumCampo.getIdx());
           // An empty rect is what marks a field as semi-hidden and ready to insert.
           bVazio = RectUtil.Vazio_Dummy(RegCampo.getRectAplicacao());

           // bVazio= semi oculto
           if (bParaInserir)
              {
              //===================== pega os campos semi ocultos ou seja vazios
              if (bVazio  && PodeInserir_Menu_Campos(OpEnumCampo.isbExclusivoOrg(), OpEnumCampo.isbExclusivoRcc()))
                 {
                  ItensCampos.add(OpEnumCampo.getItemDescricao());
                 listaCopiaCamposMostrarDialog.add(OpEnumCampo);
                 }
              }
           else
              {
              //======================= pega os campos que não estão vazios
              if (!bVazio &&
                   PodeInserir_Menu_Campos(OpEnumCampo.isbExclusivoOrg(), OpEnumCampo.isbExclusivoRcc()))
                  {
                  ItensCampos.add(OpEnumCampo.getItemDescricao());
                  listaCopiaCamposMostrarDialog.add(OpEnumCampo);
                  }
              }
           }

        // -1 means no item is preselected; there is no OK button, so a tap on an item acts at
        // once.
        builder.setSingleChoiceItems(ItensCampos.toArray(new CharSequence[ItensCampos.size()]), -1,
        new DialogInterface.OnClickListener()
           {
           public void onClick(DialogInterface dialog, int item)
              {
              try   // protecao
                 {
                 //============================== recuperar index original ...
                 EnumCampos OpEnumCampoRetorno = listaCopiaCamposMostrarDialog.get(item);

                 // The chosen field then gets a rect at the top-left, 3 by 2 units of iPx10mm;
                 // with iPx10mm 50 that is 150 by 100 px. This happens in both modes, so picking
                 // an active field also resets its size and position.
                 dialog.dismiss();    //dispensing the dialog

                 // definir o Rect ...
                 Rect RetUser = new Rect(0, 0, iPx10mm*3, iPx10mm*2);

                 //=========================== seta o campo
                 SelfFunc.setRectEEmulaObjetoClicado(RetUser, OpEnumCampoRetorno.getIdx());
                 } // no try
              catch(Exception e) { }
              }
           });

        // Only Cancel closes the dialog without a change.
        builder.show();
        }

    
    /**
     * For a group, returns the fields that come after the group in the ordered list and lie fully
     * inside the group's rect; for a non-group it returns an empty list. Each entry is a new
     * TRegCampo built from the list entry.
     */
    private List<TRegCampo> getListaCamposDentroDoCampoTal(boolean bGrupo, EnumCampos OpEnumCampo)
        {
        List<TRegCampo> LVisao = new ArrayList();
        // se for um grupo
        if (bGrupo)
            {
            Rect RectNovo = new Rect(0, 0, 0, 0);

            boolean bJaPassouVisaoX = false;
            // The walk goes in getListCamposOrdenados order, so fields placed before the group are
            // never collected even if they lie inside it.
            for (int iX = 0; iX < SelfFunc.getListCamposOrdenados().size(); iX++)
                {
                // novo objeto ...
                TRegCampo NovoReg = new TRegCampo((TRegCampo) SelfFunc.getListCamposOrdenados().get(iX));
                // Tested before the match below, so the group entry itself is never added to its
                // own list; an empty group rect collects nothing.
                if (bJaPassouVisaoX && !RectUtil.Vazio_Dummy(RectNovo))
                    {
                    // Example: group rect (0,0,300,200); a field at (10,10,100,50) is added, while
                    // one at (250,150,350,250) is skipped because it is only partly inside.
                    if (RectNovo.contains(NovoReg.getRectAplicacao()))
                        LVisao.add(NovoReg);
                    }

                if (NovoReg.getOpEnumCampo().equals(OpEnumCampo))
                    {
                    bJaPassouVisaoX = true;
                    RectNovo = new Rect(NovoReg.getRectAplicacao());
                    }
                }
            }

        return(LVisao);
        }


   
    /**
     * Sets iVisibilidade, a View visibility constant, on the group's view and then on each field
     * in LVisaoCampos. If the group view throws, the outer catch skips all the fields too.
     */
    public void SetVisibility_Grupo_E_CamposDentroDele(List<TRegCampo> LVisaoCampos,
                                                       EnumCampos iIdGrupo,
                                                           int iVisibilidade)
        {
        try
            {
            // muda visibilidade do grupo ...
            SelfFunc.getViewFromEnumCampo(iIdGrupo).setVisibility(iVisibilidade);
            for (int iX = 0; iX < LVisaoCampos.size(); iX++)
                {
                TRegCampo RegCampoTmp = LVisaoCampos.get(iX);
                // Per-field try, so one failing view does not stop the rest; fields without a view
                // are skipped.
                try   // mais protecao ...
                    {
                    if (RegCampoTmp.getViewCampo() != null)
                        RegCampoTmp.getViewCampo().setVisibility(iVisibilidade);
                    }
                catch (Exception e) { }
                }
            }
        catch (Exception e) { }
            }

}
