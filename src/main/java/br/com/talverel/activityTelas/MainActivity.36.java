/*
 * Wires every touch handler of the main rally screen: the road-book list, the odometer, lap and
 * organiser buttons, the menu tiles, the marking toolbar with its pens and colours, the
 * self-display editor and the screen-lock slider. MontaSohClickListener only registers callbacks.
 * Each callback later runs on the UI thread and most of them first ask BloqTelaControl whether a
 * glass tap is allowed. They then play a feedback sound and hand off to the road-book state
 * machine RB, to the odometer controller, to a preference change or to a numbered function through
 * ExecutaFuncao_FuncaoID. The views come from the shared static UiVw, and several listeners come
 * from fields, so both must exist before this method runs.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import br.com.talverel.CronoDb.ListaRoadBookAdapter;
import br.com.talverel.Sdl.OnSelfDisplayListener;
import br.com.talverel.Sdl.SelfDisplayCalc;
import br.com.talverel.Sdl.TRegCampo;
import br.com.talverel.Sdl.TRegClickCampo;
import br.com.talverel.Sdl.TRegSelfDisplayCfg;
import br.com.talverel.SelfDisplay.SelfDisplayUtils;
import br.com.talverel.VwCustom.EnumSwipeListView;
import br.com.talverel.VwCustom.OnScrollDisableListViewListener;
import br.com.talverel.VwCustom.TRegTagFrameButton;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.batSemSinal.TBateriaDroidController;
import br.com.talverel.appTotemBase.batSemSinal.TEnergiaBlueBoxController;
import br.com.talverel.appTotemBase.bloqTela.TBloqTelaController;
import br.com.talverel.appTotemBase.bloqTela.UnlockListener;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.constante.EnumMenuID;
import br.com.talverel.appTotemBase.constante.Evento;
import br.com.talverel.appTotemBase.constante.SomCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumLinhaRefDaVez;
import br.com.talverel.cteIniFile.EnumMarkRBSize;
import br.com.talverel.cteIniFile.EnumMarkToolsPosition;
import br.com.talverel.cteIniFile.EnumVelocidadesZonaDeRadar;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.EnumBotaoBotoeira;
import br.com.talverel.hodom.bean.EnumTipoToqueTecla;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.hodom.bean.TRegQualBotaoTipoToque;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libSom.EnumSoundPool;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.EnumTipoDeRefDentroDaZonaDeRadar;
import br.com.talverel.libgps.R;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packBmp.BmpUtils;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVozAux;
import br.com.talverel.roadBook.ArqMrkVoz.TRegMarcacaoManual;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;
import br.com.talverel.roadBook.PaintMao.PaintUtil;

/**
 * Main-screen activity. The handlers registered below read RB, the adapter, the controllers and
 * the statics RegDados, UiVw and mHodomControl when an event fires, not when they are registered,
 * so those objects may be replaced between setup and the tap.
 */
public class MainActivity extends Activity {

    /**
     * Shared static data record. The ref-da-vez buttons read the current navigation index from it
     * through getRegRBIndice_NAVEGACAOx before they ask RB to reprocess the road book.
     */
    public static TRegDados RegDados;
    /**
     * Static holder of every view used here. Each listener is attached to one of its fields, so
     * the views must be built before MontaSohClickListener runs, or the first setOn...Listener
     * call on a null field throws.
     */
    public static TelaUIRam UiVw;
    /**
     * Static odometer controller. Glass taps on the lap, organiser and km buttons snapshot its
     * data with CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada before dispatching, and the
     * km-regressive buttons start and end that mode through it.
     */
    public static HodomController mHodomControl;
    /**
     * Screen-lock controller. Its OnClickNoVidroVerificaSeTeclaValida check is the first step of
     * most handlers, and a false answer makes the handler return before any sound or action; it
     * also receives the unlock slider events.
     */
    private TBloqTelaController BloqTelaControl;
    /**
     * Road-book state machine. The handlers branch on getOpRBEstadoAtual and change state through
     * the Estado_ methods or maquinaDeEstado, so a new handler that changes mode should use the
     * same entry points.
     */
    private RoadBookController RB;
    /**
     * Road-book list adapter. A swipe that frees the marking resets its open-editor row to -1, so
     * that no row keeps drawing an editor after the selection is cleared.
     */
    private ListaRoadBookAdapter RoadBookRamAdapter;
    /**
     * Self-display helper that holds the field lists. The self-display touch handler reorders and
     * hit-tests those lists, and the move or zoom callback forwards to it on the UI thread.
     */
    private SelfDisplayUtils SelfFunc;
    /**
     * Screen size in pixels. It builds the full-screen Rect used when the marking tools move or
     * the road book changes size, and it is passed to the trecho dialog.
     */
    private DisplayMetrics displayMetrics;
    private TBateriaDroidController mBatDroidControl;
    private Context mContext;
    private TEnergiaBlueBoxController mEnergiaBlueBoxControlx;
    /**
     * Last direction asked for by the marking plus and minus buttons: true after a plus, false
     * after a minus. The flag is written before the move call, so the move and anything it
     * triggers see the new direction.
     */
    private boolean bMovimentoAnteiorParaCima=true;
    /**
     * These listener fields are read when the views are registered below, so each must be assigned
     * before MontaSohClickListener runs. A field that is still null at that moment leaves its view
     * with no handler.
     */
    private View.OnClickListener ClickListener_Curto_Tools_BotPerigo;
    private View.OnClickListener ClickListener_Curto_Tools_BotEmFrente;
    private View.OnClickListener ClickListener_Curto_Tools_BotDir;
    private View.OnClickListener ClickListener_Curto_Tools_BotEsq;
    private View.OnClickListener ClickListener_Curto_Tools_BotAtencao;
    private View.OnClickListener ClickListener_Curto_Tools_AudioPlay;
    private View.OnTouchListener TouchListener_Tools_AudioGravar;
    private View.OnClickListener ClickListener_Curto_Tools_Cor_Fixa_COLOCAR;
    private View.OnLongClickListener ClickListener_Long_Tools_Cor_Fixa_Abrir_Dialog_Selecao;
    private View.OnLongClickListener ClickListener_Long_Tools_Cor_Fixa_REMOVERx;
    private View.OnLongClickListener ClickListener_Long_Botoes_Marcacao_Sentido;
    private View.OnLongClickListener ClickListener_Long_Tools_Audio_REMOVERx;
    private View.OnClickListener ClickListener_Curto_Tools_Audio_REMOVER;
    private View.OnClickListener ClickListener_Filtro_Tulipa_Tipo;
    private View.OnClickListener ClickListener_Filtro_Tulipa_Sentido;
    private View.OnTouchListener OnTouchListener_MicrofoneOrg;


    /**
     * Registers all handlers on the views in UiVw and runs none of them. When the same view is
     * given a listener of the same kind twice in this method, Android keeps only the later one.
     */
    private void MontaSohClickListener(String sElapsedUsWork) throws Throwable {

        // A tap on the bare main frame is honoured only when the lock gate allows it. It then runs
        // the function configured for a road-book or screen click, if there is one; otherwise
        // nothing happens.
        UiVw.mFrame_MainGeral.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if (!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                ExecutaFuncaoConfigParaClickRoadBookOuTela_SePuder();
            }
        });

        // A short tap on an item of the organiser image library copies that image into the road
        // book at that list position. Any exception is turned into an insertion-failure dialog
        // instead of escaping the callback.
        UiVw.listViewLibOrg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    CopiaImagemLibOrgParaRoadBook(false, position);
                } catch (Exception e) {
                    Dlgs.ShowErro(mContext, "Falha na inserção da imagem", null);
                }
            }
        });

        // A long tap runs the same copy with the first argument true and returns true, so the
        // short tap does not fire as well. Failures show the same dialog.
        UiVw.listViewLibOrg.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    CopiaImagemLibOrgParaRoadBook(true, position);
                } catch (Exception e) {
                    Dlgs.ShowErro(mContext, "Falha na inserção da imagem", null);
                }
                return true;
            }
        });

        // Swipe gestures on the road-book list are handled in two steps: first by direction, then
        // by the race type stored in the preferences.
        UiVw.listViewRoadBook.setListenerExterno(new OnScrollDisableListViewListener() {
            @Override
            public void onSwipeListView(EnumSwipeListView tipo) {
                switch(tipo)
                {
                    // Up and down swipes fall through to the same code, so the vertical direction
                    // itself is ignored.
                    case CTE_SWIPE_DESLIZAR_PARA_BAIXO:
                    case CTE_SWIPE_DESLIZAR_PARA_CIMA:

                        switch(Model.getPreferences().getOpTipoProva())
                        {
                            // In organiser survey or conference, a vertical swipe acts only from
                            // navigation: it starts the manual move at the row now at the top of
                            // the list. In any other state the swipe does nothing.
                            case CTE_PROVA_ORG_LEVANTAMENTO:
                            case CTE_PROVA_ORG_CONFERENCIA:

                                if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO))
                                {
                                    Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
                                    RB.Estado_INICIAR_MOVEMANUAL( UiVw.listViewRoadBook.getFirstVisiblePosition() );
                                }
                                break;

                            // In speed and regularity races the road book stays locked during
                            // navigation, and the user is told to press and hold instead. In
                            // voice-marking selection the swipe can free a locked marking.
                            case CTE_PROVA_VELO:
                            case CTE_PROVA_REGULARIDADEx:

                                if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO))
                                {
                                    ShowToastUser_ViaHandler("Para DESTRAVAR o Road Book aperte e segure !!");
                                    Som.PlayEvento(EnumTipoTeclado.opFalhaOperacao);
                                }
                                else
                                if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.MARCACAO_SELECAO_VOZ) )
                                {
                                    // Only a locked marking is freed by a swipe. When
                                    // isModoMarcacao_TRAVADO is false, the break leaves the
                                    // selection and the list as they were.
                                    final boolean bIrRef_E_FecharSP_DestravarLiberado = RB.isModoMarcacao_TRAVADO();
                                    if(!bIrRef_E_FecharSP_DestravarLiberado) break;

                                    // The current object index is saved before it is cleared to
                                    // -1, because the editor must be closed for the object that
                                    // was open, not for -1.
                                    final int indiceObjAtual = RB.getIndiceObjAtual_MARCACAO_VOZ();
                                    RB.setaIndiceObjAtual_ModoMarcacaoVoz_Sem_Refresh(-1);
                                    RoadBookRamAdapter.setiItemPosition_MarcacaoEditorAberto(-1);

                                    // Closes and refreshes the editor using the saved index. From
                                    // here on no object is selected in RB or in the adapter.
                                    FechaEditor_SP_MoveSP_Com_Refresh(indiceObjAtual, false, false);
                                    ShowToastUser_ViaHandler("Modo marcação LIVRE!");

                                    // The top index is taken from the row shown now, so the
                                    // refresh that follows keeps the list in place. For example,
                                    // with row 37 at the top before the swipe, RB's top index
                                    // becomes 37.
                                    final int firstVisiblePosition_AntesDaTrava = UiVw.listViewRoadBook.getFirstVisiblePosition();
                                    RB.setaIndiceTOPO_ModoMarcacaoVoz_Sem_Refresh(firstVisiblePosition_AntesDaTrava);
                                    RefreshRoadBook_ComPosicionamento_ViaHandler();
                                }
                                break;
                        }

                        break;

                    // A horizontal swipe in either direction acts as the back action: an alarm
                    // sound is played and CLIQUE_BOTAO_VOLTAR is sent to the state machine.
                    case CTE_SWIPE_DESLIZAR_PARA_DIREITA:
                    case CTE_SWIPE_DESLIZAR_PARA_ESQUERDA:

                        switch(Model.getPreferences().getOpTipoProva())
                        {
                            case CTE_PROVA_ORG_LEVANTAMENTO:
                            case CTE_PROVA_ORG_CONFERENCIA:

                                Som.playSound(Sounds.ALARME_D_2G);
                                RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR);
                                break;

                            case CTE_PROVA_VELO:
                            case CTE_PROVA_REGULARIDADEx:

                                // In speed and regularity races a horizontal swipe is ignored
                                // while a voice-marking reference is being selected, so that mode
                                // is left untouched; in other states it goes back as in the
                                // organiser races.
                                if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.MARCACAO_SELECAO_VOZ) )  break;

                                Som.playSound(Sounds.ALARME_D_2G);
                                RB.maquinaDeEstado(Evento.CLIQUE_BOTAO_VOLTAR);
                                break;
                        }

                        break;
                }
            }
        });

        // Short tap on a road-book row. The row is selected and refreshed first. Then a configured
        // click function may take over and end the handler. The state checks below run only when
        // no such function ran.
        UiVw.listViewRoadBook.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                final int iCasoEditor_VoltarParaPosSceenProportional = position;

                ListTodas_Set_SelectedItemTotem_ComRefresh_ExecucaoDiretax(iCasoEditor_VoltarParaPosSceenProportional);
                if (ExecutaFuncaoConfigParaClickRoadBookOuTela_SePuder()) return;


                // In 'where am I' and pointer modes a short tap only explains, with a cancel sound
                // and a toast, how to leave the mode. The reference is chosen with a long tap.
                if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU) ||
                        RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_PONTEIRO_BOTOEIRA) )
                {
                    Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
                    ShowToastUser_ViaHandler("Para SAIR do MODO ESTOU AQUI:\n:: Use botão [ VOLTAR ]\n:: Esfregue dedo na horizontal\n\nPara SELECIONAR Referência:\n:: Long Click na Referencia");
                    return;
                }

                // The same rule applies to the two visual calibration modes: a short tap explains,
                // and a long tap on a reference calibrates.
                if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_BOTOES_TODAS_REFS) ||
                        RB.getOpRBEstadoAtual().equals(EnumRBEstado.AFERIR_PONTEIRO_BOTOEIRA) )
                {
                    Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
                    ShowToastUser_ViaHandler("Para SAIR do MODO AFERE VISUAL:\n:: Use botão [ VOLTAR ]\n:: Esfregue dedo na horizontal\n\nPara AFERIR na Referência:\n:: Long Click na Referencia");
                    return;
                }


                // In voice-marking selection a short tap moves the selection to the tapped row and
                // remembers how far below the top of the list that row was.
                if(RB.getOpRBEstadoAtual().equals(EnumRBEstado.MARCACAO_SELECAO_VOZ) )
                {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                    final int indiceObjAtual = RB.getIndiceObjAtual_MARCACAO_VOZ();
                    final int indiceObjAEditar = position;
                    // Offset of the tapped row from the first visible row. For example, tapping
                    // position 15 while position 12 is first visible gives 3.
                    int iIndLinhaNaTela = indiceObjAEditar - UiVw.listViewRoadBook.getFirstVisiblePosition() ;

                    // so grava a linha se estiver dentro da faixa da tela
                    if(   (iIndLinhaNaTela >= 0) &&
                            (iIndLinhaNaTela <= 20) )
                    {
                        // The offset is stored only in the range 0 to 20. Position 15 with 12 on
                        // top stores 3. Position 40 with 12 on top gives 28, and the saved offset
                        // keeps its previous value.
                        Model.getPreferences().setiMarkIndLinhaAbaixoDoTopo(iIndLinhaNaTela);
                    }


                    // Fecha editor e move referencia selecionada
                    RB.setaIndiceObjAtual_ModoMarcacaoVoz_Sem_Refresh(indiceObjAEditar);

                    // RB already points at the tapped row, while the close-and-refresh call
                    // receives the old index saved above, so the previous object's editor is the
                    // one closed.
                    FechaEditor_SP_MoveSP_Com_Refresh(indiceObjAtual, false, false);
                }

            }
        });


        // Long tap on a road-book row, gated by the lock. It always returns true, even when gated
        // or when an exception is swallowed, so a short tap never follows.
        UiVw.listViewRoadBook.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                try {
                    Som.playSound(Sounds.ALARME_E_2F);

                    // In 'where am I' or pointer mode the long-tapped row becomes the reference.
                    // The odometer is taken to it with the ONDE_ESTOU correction type, marked as a
                    // glass click, and the mode is then finished.
                    if (RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_ONDE_ESTOU) ||
                            RB.getOpRBEstadoAtual().equals(EnumRBEstado.REF_PONTEIRO_BOTOEIRA) ) {
                        Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                        FUNC_IR_REF_NO_MAIN(true, position, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, EnumTipoKmCorrecao.CTE_KM_LOG_ONDE_ESTOU , null);
                        RB.Estado_FINALIZAR_OnderEstouComum_Ou_Apontador();
                    } else if (RB.getOpRBEstadoAtual().equals(EnumRBEstado.NAVEGACAO)) {
                        Som.PlayFast(EnumSoundPool.BEEP_AGUDO_FAST);
                        FechaTODOS_Menus_E_Editoresx("ini onde estou");
                        RB.Estado_INICIAR_REF_OnderEstou();
                    }
                }catch (Exception e){}

                return true;
            }
        });


        // soh para pegar movimento do scroll
        UiVw.listViewRoadBook.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {}

            // Every onScroll callback tells RB's exit timer for 'where am I' that something moved.
            // AbsListView also calls this on layout changes, not only on finger scrolls.
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                RB.TimerSairEstouAqui_MexeuAlgo();
            }
        });



        // The three Bluetooth status labels consume long presses without any action.
        UiVw.mText_BlueStatus_Ax.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });


        UiVw.mText_BlueStatus_B.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });


        UiVw.mText_BlueStatus_C_DroidB.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });



        // The production self-test and clock buttons skip the lock gate and run their numbered
        // function with no capture record.
        UiVw.btn_Producao_AutoTeste_Apre_Popupx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_AUTO_TESTE, false, null);
            }
        });

        UiVw.btn_Producao_AutoTeste_Abrir_Relogio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_RELOGIO, false, null);
            }
        });



        // The microphone image uses a touch listener, not a click listener, so it receives the raw
        // press and release events.
        UiVw.img_BotMicrofoneOrgx.setOnTouchListener( OnTouchListener_MicrofoneOrg );


        // Organiser lap conference. Like the PC, REF and PMM buttons below, it snapshots the
        // odometer into a new record marked as a glass click before dispatching. The function
        // therefore works on the data taken at the moment of the tap.
        UiVw.btn_Org_Lap_Conferenciax.setOnClickListener(new View.OnClickListener() {  // Lap Conferencia
            @Override
            public void onClick(View v) {

                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                TRegBotaoECaptura regBotaoECaptura_SoMarcarEstePonto = new TRegBotaoECaptura();
                regBotaoECaptura_SoMarcarEstePonto.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
                mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(  regBotaoECaptura_SoMarcarEstePonto.getRegCapture()     );

                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_ORG_LAP_CONFERENCIA, false, regBotaoECaptura_SoMarcarEstePonto);
            }
        });


        // Same capture-then-dispatch sequence as above, for the organiser PC function.
        UiVw.btn_Org_PC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                TRegBotaoECaptura regBotaoECaptura_SoMarcarEstePonto = new TRegBotaoECaptura();
                regBotaoECaptura_SoMarcarEstePonto.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
                mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(  regBotaoECaptura_SoMarcarEstePonto.getRegCapture()     );

                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_ORG_CAPTURA_PC, false, regBotaoECaptura_SoMarcarEstePonto);

            }
        });



        // Same sequence again, this time creating an organiser reference at the captured point.
        UiVw.btn_Org_REFx.setOnClickListener(new View.OnClickListener() {  // Marca REF
            @Override
            public void onClick(View v) {

                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                TRegBotaoECaptura regBotaoECaptura_SoMarcarEstePonto = new TRegBotaoECaptura();
                regBotaoECaptura_SoMarcarEstePonto.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
                mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(  regBotaoECaptura_SoMarcarEstePonto.getRegCapture()     );

                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_ORG_CRIA_REF, false, regBotaoECaptura_SoMarcarEstePonto);
            }
        });



        // Same sequence for the organiser PMM capture.
        UiVw.btn_Org_PMMx.setOnClickListener(new View.OnClickListener() {  // PMM
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                TRegBotaoECaptura regBotaoECaptura_SoMarcarEstePonto = new TRegBotaoECaptura();
                regBotaoECaptura_SoMarcarEstePonto.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
                mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(  regBotaoECaptura_SoMarcarEstePonto.getRegCapture()     );

                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_ORG_CAPTURA_PMM, false, regBotaoECaptura_SoMarcarEstePonto);
            }
        });



        // The power and battery alarm icons skip the lock gate. They play a key sound and let
        // their own controller decide what a click on the alarm means.
        UiVw.img_Alarme_Energia_BlueBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                mEnergiaBlueBoxControlx.OnClickAlarme();
            }
        });


        UiVw.img_Alarme_Bateria_Droid.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                mBatDroidControl.OnClickAlarme();
            }
        });


        // The self-rally-off alarm opens the self-rally menu dialog, and the check-in label runs
        // the web check-in function; neither is gated by the lock.
        UiVw.img_Alarme_SelfRallyOff.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                DialogoMenuSelfRally(true);
            }
        });

        UiVw.mText_SelfRallyBtaoCheckin.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_SELF_RALLY_WEBCHEKIN, false, null);

            }
        });

        // A short click on help opens the popup and tells the user that press-and-hold hides the
        // button. The long click below does the hiding.
        UiVw.img_Botao_Help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                AbrirPopupPeninha();
                ShowToastUser_ViaHandler("Aperte e segure para ocultar");
            }
        });

        UiVw.img_Botao_Help.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
                BotaoHelp_Ocultar_SePrecisar_ExecucaoDireta(true);
                return true;
            }
        });


        // Tapping the conference km error opens its editor, but only when the lock allows it.
        UiVw.mText_ErroKmConferencia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                EDITA_Erro_Conferencia();
            }
        });



        // All nine tulip-type images share one listener, so that listener must tell the images
        // apart by the view it receives.
        UiVw.img_tipo_tulipa_a_reto.setOnClickListener(ClickListener_Filtro_Tulipa_Tipo);
        UiVw.img_tipo_tulipa_b_te.setOnClickListener(ClickListener_Filtro_Tulipa_Tipo);
        UiVw.img_tipo_tulipa_c_y.setOnClickListener(ClickListener_Filtro_Tulipa_Tipo);
        UiVw.img_tipo_tulipa_d_esse.setOnClickListener(ClickListener_Filtro_Tulipa_Tipo);
        UiVw.img_tipo_tulipa_e_curva.setOnClickListener(ClickListener_Filtro_Tulipa_Tipo);
        UiVw.img_tipo_tulipa_f_saida_90_graus.setOnClickListener(ClickListener_Filtro_Tulipa_Tipo);
        UiVw.img_tipo_tulipa_g_saida_inclinada_frente.setOnClickListener(ClickListener_Filtro_Tulipa_Tipo);
        UiVw.img_tipo_tulipa_h_saida_inclinada_tras.setOnClickListener(ClickListener_Filtro_Tulipa_Tipo);
        UiVw.img_tipo_tulipa_i_cruzamento.setOnClickListener(ClickListener_Filtro_Tulipa_Tipo);

        // The three tulip-direction images share one listener in the same way.
        UiVw.img_tulipa_sentido_direita.setOnClickListener(ClickListener_Filtro_Tulipa_Sentido);
        UiVw.img_tulipa_sentido_esquerda.setOnClickListener(ClickListener_Filtro_Tulipa_Sentido);
        UiVw.img_tulipa_sentido_frente.setOnClickListener(ClickListener_Filtro_Tulipa_Sentido);



        UiVw.mText_KmIdealx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);
                SubMenu_NAVEGACAO_Show();
            }
        });



        // Leaving automatic 'where am I' is not gated by the lock. It plays through the sound
        // handler and finishes either the common or the pointer variant.
        UiVw.mText_BotaoExitAutoEstouAquix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PlaySoundViaHandler("BtnRXExitAuto", Sounds.ALARME_B_3F, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);
                RB.Estado_FINALIZAR_OnderEstouComum_Ou_Apontador();
            }
        });




        // Builds the same record a button press carries: increment button, dry touch, glass
        // origin. The odometer snapshot is taken into it, and TrataBotoeira_ExecucaoDireta handles
        // the tap as that press.
        UiVw.btn_MaisKm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                TRegQualBotaoTipoToque regQualBT = new TRegQualBotaoTipoToque();
                regQualBT.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
                regQualBT.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_INC);
                regQualBT.setOpTipoToqueTecla(EnumTipoToqueTecla.CTE_TOQUE_SECO);

                mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(regQualBT.getRegCapture());

                TrataBotoeira_ExecucaoDireta(regQualBT);


            }
        });


        // Same as the plus button, with the decrement button.
        UiVw.btn_MenosKm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                TRegQualBotaoTipoToque regQualBT = new TRegQualBotaoTipoToque();
                regQualBT.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
                regQualBT.setOpBotaoBotoeira(EnumBotaoBotoeira.CTE_BOT_DEC);
                regQualBT.setOpTipoToqueTecla(EnumTipoToqueTecla.CTE_TOQUE_SECO);

                mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(regQualBT.getRegCapture());

                TrataBotoeira_ExecucaoDireta(regQualBT);
            }
        });




        // This button zeroes the odometer on a plain short click.
        UiVw.btn_ZerarKm_Click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_ZERAR_KM_CLICK, false, null);
            }
        });


        // On this button a short click only warns with a toast; the zeroing needs the long press
        // below.
        UiVw.btn_ZerarKm_Long.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opTecCancelar);

                Dlgs.ToastLong("Para zerar hodômetro aperte e segure !");
            }
        });


        // The long press zeroes through its own function ID and returns true even when gated,
        // which consumes the press.
        UiVw.btn_ZerarKm_Long.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_ZERAR_KM_LONG, false, null);
                return true;
            }
        });


        // Leaving km-regressive mode is not gated and plays no sound here.
        UiVw.btn_Esc_Km_Regressivo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mHodomControl.FUNC_ModoRegressivo_Finaliza(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
            }
        });


        // A tap on the measured average speed zeroes it, using the overload that also takes the
        // click origin; it is not gated by the lock.
        UiVw.mText_VelMediaMedida.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                ExecutaFuncao_FuncaoID( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ZERA_MEDIA_MEDIDA, false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null);
            }
        });

        // Consumes long presses on the average speed without any action.
        UiVw.mText_VelMediaMedida.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });


        // Common lap and MKM lap use the same capture-then-dispatch sequence as the organiser
        // buttons.
        UiVw.btn_Lap_Comum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                TRegBotaoECaptura regBotaoECaptura_SoMarcarEstePonto = new TRegBotaoECaptura();
                regBotaoECaptura_SoMarcarEstePonto.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
                mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(  regBotaoECaptura_SoMarcarEstePonto.getRegCapture()     );

                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_LAP_COMUMx, false, regBotaoECaptura_SoMarcarEstePonto);
            }
        });

        UiVw.btn_Lap_MKM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                TRegBotaoECaptura regBotaoECaptura_SoMarcarEstePonto = new TRegBotaoECaptura();
                regBotaoECaptura_SoMarcarEstePonto.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
                mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(  regBotaoECaptura_SoMarcarEstePonto.getRegCapture()     );

                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_LAP_MKMx, false, regBotaoECaptura_SoMarcarEstePonto);
            }
        });


        // Opens the simulator speed editor only when that is allowed; the same call is used on the
        // instant-speed label.
        UiVw.btn_VelSimulador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                EditaVelSimulador_SePuder();
            }
        });




        // Callbacks from the self-display view: one for moving or zooming a field and one for the
        // first touch.
        OnSelfDisplayListener mListener = new OnSelfDisplayListener()
        {
            @Override
            public void OnMoveOuZoomCampo(final Rect RectTemp_Move_SetWH,final TRegClickCampo parRegClick_CampoSelected)
            {
                // The move or zoom is posted to the UI thread before SelfFunc changes anything, so
                // the view may call this from another thread.
                runOnUiThread(new Runnable() {
                    public void run()
                    {
                        SelfFunc.OnMoveOuZoomCampo(RectTemp_Move_SetWH, parRegClick_CampoSelected.getOpCampoSelected_Pode_Ser_Null());
                    }
                });
            }

            @Override
            public void onTouchDown(final int ponto_x, final int ponto_y, final TRegSelfDisplayCfg regSelfCfgMax, final TRegClickCampo parRegClick_CampoAtual)
            {
                try {
                    // The list is copied and sorted by Z order from lowest to highest before the
                    // hit test, so the search sees the current stacking order.
                    SelfFunc.CopiaListCamposEOrdenarListaCamposOrdenados_OrderZ_MenorParaMaior();

                    // Searches both lists for the field under the touch point, using the
                    // configuration limits and the field selected now.
                    TRegClickCampo regClickCampo = SelfDisplayCalc.ProcuraClickNoCampos(SelfFunc.getListCamposOrdemDoEnum(), SelfFunc.getListCamposOrdenados(), ponto_x, ponto_y, regSelfCfgMax, parRegClick_CampoAtual.getOpCampoSelected_Pode_Ser_Null());

                    // When no field is under the finger, the view clears its selection and nothing
                    // else is refreshed.
                    if (regClickCampo.getOpCampoSelected_Pode_Ser_Null() == null) {

                        UiVw.mView_SelfDisplay.NadaSelecionado_Invalidate();
                        return;
                    }

                    // The hit field's index is its position in the enum-ordered list, so its
                    // application rectangle is read from that list, not from the Z-sorted one.
                    final int idxOrdemEnum = regClickCampo.getOpCampoSelected_Pode_Ser_Null().getIdx();

                    final Rect rectClicado = ((TRegCampo) SelfFunc.getListCamposOrdemDoEnum().get(idxOrdemEnum)).getRectAplicacao();

                    UiVw.mView_SelfDisplay.RespostaFromOnTouchDown(rectClicado, regClickCampo);

                    // After the view has answered the touch, a full screen refresh is requested
                    // through the handler. Any exception in this sequence is swallowed, and the
                    // touch simply has no effect.
                    REFRESH_TUDO_ViaHandler(12);

                } catch (Exception e) {
                }
            }
        };

        // The self-display view holds this listener; it must be set before the view receives
        // touches.
        UiVw.mView_SelfDisplay.setListener(mListener);



        // Opens the fine W percentage popup.
        UiVw.mFrame_Container_BotaoPorcW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                IniciaPopupWFino();
            }
        });


        // Opens the magic W menu. The auto-lap tile below starts the wait for an auto lap without
        // a sound.
        UiVw.mFrame_Container_BotaoAutoW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_MENU_W_MAGICO, false, null);
            }
        });



        UiVw.mFrame_Container_BotaoAutoLap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_TIPO_EDI_WAIT_NORMAL, false, null);
            }
        });



        // Starts km-regressive mode with both the glass origin and the glass command source.
        UiVw.mFrame_Container_BotaoKmRegressivoxx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                mHodomControl.FUNC_ModoRegressivo_Inicia(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, EnumOrigemCmdSns.CTE_CMD_FROM_KM_REGRESSIVO_FROM_VIDRO);
            }
        });



        // Each ref-da-vez tile stores its line in the preferences, then asks RB to reprocess from
        // the current navigation index and repositions the road book.
        UiVw.mFrame_Container_BotaoDaVezLinha1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                Model.getPreferences().setOpLinhaRefDaVez( EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_1_TOPO );

                try {
                    // The try wraps only the reprocessing and the refresh, so the preference stays
                    // changed even if they fail.
                    RB.DisparaProcessamento_Atualizar_RegRBDados_Antes(RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceObjAtual());
                    RefreshRoadBook_ComPosicionamento_ViaHandler();
                } catch (Exception e) {
                }
            }
        });


        UiVw.mFrame_Container_BotaoDaVezLinha2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                Model.getPreferences().setOpLinhaRefDaVez( EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_2 );

                try {
                    RB.DisparaProcessamento_Atualizar_RegRBDados_Antes(RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceObjAtual());
                    RefreshRoadBook_ComPosicionamento_ViaHandler();
                } catch (Exception e) {
                }
            }
        });


        UiVw.mFrame_Container_BotaoDaVezLinha3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                Model.getPreferences().setOpLinhaRefDaVez( EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_3 );

                try {
                    RB.DisparaProcessamento_Atualizar_RegRBDados_Antes(RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceObjAtual());
                    RefreshRoadBook_ComPosicionamento_ViaHandler();
                } catch (Exception e) {
                }
            }
        });




        // The change-line tile cycles the stored line instead of setting a fixed one.
        UiVw.mFrame_Container_BotaoDaVezLinhaMudarx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                switch( Model.getPreferences().getOpLinhaRefDaVez() )
                {
                    case CTE_REF_DA_VEZ_LINHA_1_TOPO: Model.getPreferences().setOpLinhaRefDaVez( EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_2 ); break;
                    case CTE_REF_DA_VEZ_LINHA_2:      Model.getPreferences().setOpLinhaRefDaVez( EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_3 ); break;
                    case CTE_REF_DA_VEZ_LINHA_3:      Model.getPreferences().setOpLinhaRefDaVez( EnumLinhaRefDaVez.CTE_REF_DA_VEZ_LINHA_1_TOPO ); break;
                }

                try {
                    RB.DisparaProcessamento_Atualizar_RegRBDados_Antes(RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceObjAtual());
                    RefreshRoadBook_ComPosicionamento_ViaHandler();
                } catch (Exception e) {
                }
            }
        });



        // Each menu tile opens its submenu on a short click and opens the configuration screen on
        // a long click. The long click returns true even when gated.
        UiVw.mFrame_Container_BotaoMenuPerson.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                SubMenu_UNICO(EnumMenuID.CTE_MENU_ID_PERSONALISADAO);
            }
        });


        UiVw.mFrame_Container_BotaoMenuPerson.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                AbrirTelaConfigDeFato_NOVA();

                return true;
            }
        });



        UiVw.mFrame_Container_BotaoMenuAuxiliar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                SubMenu_UNICO(EnumMenuID.CTE_MENU_ID_AUXILIAR);
            }
        });


        UiVw.mFrame_Container_BotaoMenuAuxiliar.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                AbrirTelaConfigDeFato_NOVA();

                return true;
            }
        });



        UiVw.mFrame_Container_BotaoMenuNavegacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                SubMenu_UNICO(EnumMenuID.CTE_MENU_ID_NAVEGACAO);
            }
        });


        UiVw.mFrame_Container_BotaoMenuNavegacao.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                AbrirTelaConfigDeFato_NOVA();

                return true;
            }
        });



        UiVw.mFrame_Container_BotaoMenuFlutuante.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                SubMenu_UNICO(EnumMenuID.CTE_MENU_ID_FLUTUANTE);
            }
        });


        UiVw.mFrame_Container_BotaoMenuFlutuante.setOnLongClickListener(new View.OnLongClickListener()
        {
            @Override
            public boolean onLongClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                AbrirTelaConfigDeFato_NOVA();
                return true;
            }
        });



        // The battery icon shows a status toast when the lock allows it.
        UiVw.RegBateriaViews.mFrame_Container_BateriaIconex.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                ShowBateriaStatusToastx();
            }
        });



        // The five marking buttons each have their own short-click listener but share one
        // long-click listener, which must tell them apart by view.
        UiVw.mText_BotMark_Dir.setOnClickListener(ClickListener_Curto_Tools_BotDir); // Marca DIREITA
        UiVw.mText_BotMark_Esq.setOnClickListener(ClickListener_Curto_Tools_BotEsq);
        UiVw.mText_BotMark_Perigo.setOnClickListener(ClickListener_Curto_Tools_BotPerigo);
        UiVw.mText_BotMark_EmFrente.setOnClickListener(ClickListener_Curto_Tools_BotEmFrente);
        UiVw.mText_BotMark_Atencaox.setOnClickListener(ClickListener_Curto_Tools_BotAtencao); // Marca ATENÇÃO

        UiVw.mText_BotMark_Dir.setOnLongClickListener(ClickListener_Long_Botoes_Marcacao_Sentido);
        UiVw.mText_BotMark_Esq.setOnLongClickListener(ClickListener_Long_Botoes_Marcacao_Sentido);
        UiVw.mText_BotMark_Perigo.setOnLongClickListener(ClickListener_Long_Botoes_Marcacao_Sentido);
        UiVw.mText_BotMark_EmFrente.setOnLongClickListener(ClickListener_Long_Botoes_Marcacao_Sentido);
        UiVw.mText_BotMark_Atencaox.setOnLongClickListener(ClickListener_Long_Botoes_Marcacao_Sentido);



        // Recording audio uses a touch listener so that pressing and releasing can be handled
        // separately. Play and remove use clicks, and remove also has a long-click variant.
        UiVw.mText_BotMark_Audio_Gravar.setOnTouchListener(TouchListener_Tools_AudioGravar);

        UiVw.mText_BotMark_Audio_Play.setOnClickListener(ClickListener_Curto_Tools_AudioPlay);

        UiVw.mText_BotMark_Audio_Remover.setOnClickListener(ClickListener_Curto_Tools_Audio_REMOVER);
        UiVw.mText_BotMark_Audio_Remover.setOnLongClickListener( ClickListener_Long_Tools_Audio_REMOVERx );


        // The brush image gets a one-pixel bitmap from resources. A short click applies the fixed
        // colour, and a long click opens the colour selection dialog.
        UiVw.img_BotMark_CorFixaPincel.setImageBitmap(BmpUtils.LoadBitmap1Px_FromRes(getResources(), br.com.talverel.navtotemr2.R.drawable.ic_menu_100_preto_cor_fixa_b_1px) );
        UiVw.img_BotMark_CorFixaPincel.setOnClickListener( ClickListener_Curto_Tools_Cor_Fixa_COLOCAR );
        UiVw.img_BotMark_CorFixaPincel.setOnLongClickListener( ClickListener_Long_Tools_Cor_Fixa_Abrir_Dialog_Selecao );



        // Flips the sound state: the current value of isbSomAtivo_False_Eh_Mudo is negated and
        // passed to the setter, which may show a toast. The icon is then redrawn to match.
        UiVw.mText_BotMark_Audio_Silencio_Geral.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                setSomAtivadoToastSeMudar(!Som.isbSomAtivo_False_Eh_Mudo());
                RefreshIconeBotaoSilencio();
            }
        });



        // Opens the dialog for jumping to a reference while in marking mode.
        UiVw.img_BotMark_IrPara.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                abrirDialogIrParaRefNaMarcacao();
            }
        });



        // The encapsulated and the isolated plus/minus pairs behave the same. Each records its
        // direction in bMovimentoAnteiorParaCima before calling the move.
        UiVw.img_BotMark_Mais_encapsulado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                bMovimentoAnteiorParaCima=true;

                MoveModoMarcacaoCima_Mais();
            }
        });

        UiVw.img_BotMark_Menos_encapsulado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                bMovimentoAnteiorParaCima=false;

                MoveModoMarcacaoBaixo_Menos();
            }
        });


        UiVw.img_BotMark_Mais_isolado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                bMovimentoAnteiorParaCima=true;

                MoveModoMarcacaoCima_Mais();
            }
        });

        UiVw.img_BotMark_Menos_isolado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                bMovimentoAnteiorParaCima=false;

                MoveModoMarcacaoBaixo_Menos();
            }
        });



        // Moves the marking tools to the next position. The open editor of the current marking
        // reference is closed and saved first, then the layout is rebuilt and the road book is
        // repositioned.
        UiVw.img_BotMark_Posicao_Tools.setOnClickListener(new View.OnClickListener() {   // Mudar posicao
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                final int iIndiceEmEdicao_SePuder = RB.getIndiceObjAtual_MARCACAO_VOZ();
                PaintUtil.Editor_Fechar_E_Salvar_SePrecisar_Sem_Refresh(iIndiceEmEdicao_SePuder);


                // The next position comes from the current value's getiIdxProximo, which is
                // converted back with fromInt and stored, so pressing the button repeatedly walks
                // through the positions.
                int iNovoStatus = Model.getPreferences().getOpMarkToolsPosition().getiIdxProximo();
                Model.getPreferences().setOpMarkToolsPosition(   EnumMarkToolsPosition.fromInt( iNovoStatus )    );

                // The layout is sized against the full screen, from (0,0) to the display width and
                // height in pixels.
                Rect rectReszie = new Rect(0,0,displayMetrics.widthPixels, displayMetrics.heightPixels);

                UiVw.Ativa_e_Resize_Modo_Marcacao( displayMetrics, Model.getPreferences().getOpMarkToolsPosition(), Model.getPreferences().getOpMarkRBSize(), rectReszie);


                RefreshRoadBook_ComPosicionamento_ViaHandler();
            }
        });




        // The start and end radar-zone buttons call the same routine with their reference type and
        // an undefined speed.
        UiVw.img_BotMark_ZonaDeRadar_Inicio.setOnClickListener(new View.OnClickListener() {   // botao REF INI RADAR
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                ZonaDeRadar_Identificar_OQueFazer( EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_INICIOx, false, EnumVelocidadesZonaDeRadar.CTE_RADAR_INDEFINIDO  );
            }
        });



        UiVw.img_BotMark_ZonaDeRadar_Fim.setOnClickListener(new View.OnClickListener() {    // botao REF FIM RADAR
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                ZonaDeRadar_Identificar_OQueFazer( EnumTipoDeRefDentroDaZonaDeRadar.CTE_ZR_REF_FIM, false, EnumVelocidadesZonaDeRadar.CTE_RADAR_INDEFINIDO  );

            }
        });




        // Opens the options menu for marking mode.
        UiVw.img_BotMark_ConfigModoMarcacaox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                AbrirMenuOpcoesModoMarcacao();
            }
        });



        // mudar tamanho formato
        UiVw.img_BotMark_ResizeRBx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);

                // Changing the road-book size follows the same order as changing the tool
                // position: save the editor, step the size to its next value, rebuild the layout,
                // refresh.
                final int iIndiceEmEdicao_SePuder = RB.getIndiceObjAtual_MARCACAO_VOZ();
                PaintUtil.Editor_Fechar_E_Salvar_SePrecisar_Sem_Refresh(iIndiceEmEdicao_SePuder);

                final Rect rectReszie = new Rect(0,0,displayMetrics.widthPixels, displayMetrics.heightPixels);

                int iNovoStatus = Model.getPreferences().getOpMarkRBSize().getiIdxProximo();
                Model.getPreferences().setOpMarkRBSize(   EnumMarkRBSize.fromInt( iNovoStatus )    );

                UiVw.Ativa_e_Resize_Modo_Marcacao(displayMetrics, Model.getPreferences().getOpMarkToolsPosition(), Model.getPreferences().getOpMarkRBSize(), rectReszie);
                RefreshRoadBook_ComPosicionamento_ViaHandler();
            }
        });



        // Having a listener makes the toolbar frame clickable, so taps on its background are
        // consumed here instead of reaching views underneath.
        UiVw.mFrame_DashBoard_Geral_TollsMarcacao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nao deve fazer nada
            }
        });



        // A tap that lands in the isolated container but outside its buttons plays the failure
        // sound and shows a toast.
        UiVw.mFrame_Container_tools_sobe_desce_isolado.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opFalhaOperacao);
                ShowToastUser_ViaHandler("Clicou fora do botão!");
            }
        });



        // PINCEIS



        TRegTagFrameButton RegTagFrameButton01CanetaMarcador = new TRegTagFrameButton();

        RegTagFrameButton01CanetaMarcador.iTagDaView = 1000;    // espessura
        // The pen buttons carry no pressed or released drawable. Their tag value is the same one
        // passed to ClickAvisa for the pen-thickness container.
        RegTagFrameButton01CanetaMarcador.drawApertado_ON  = null;
        RegTagFrameButton01CanetaMarcador.drawSolto_OFF = null;
        UiVw.mBot_Paint_CanetaMarcador.setTag(RegTagFrameButton01CanetaMarcador);

        UiVw.mBot_Paint_CanetaMarcador.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                // The thickness container is notified first, then PaintUtil records the chosen pen
                // from the clicked view.
                UiVw.mFrame_Container_tools_caneta_espessura.ClickAvisa(UiVw.mBot_Paint_CanetaMarcador, 1000);
                PaintUtil.paintPenSelected(v);
            }
        });



        TRegTagFrameButton RegTagFrameButton02CanetaMedia = new TRegTagFrameButton();
        RegTagFrameButton02CanetaMedia.iTagDaView = 1000;
        RegTagFrameButton02CanetaMedia.drawApertado_ON  = null;
        RegTagFrameButton02CanetaMedia.drawSolto_OFF = null;
        UiVw.mBot_Paint_CanetaMedia.setTag(RegTagFrameButton02CanetaMedia);


        UiVw.mBot_Paint_CanetaMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                UiVw.mFrame_Container_tools_caneta_espessura.ClickAvisa(UiVw.mBot_Paint_CanetaMedia, 1000);
                PaintUtil.paintPenSelected(v);
            }
        });



        TRegTagFrameButton RegTagFrameButton03CanetaFina = new TRegTagFrameButton();
        RegTagFrameButton03CanetaFina.iTagDaView = 1000;
        RegTagFrameButton03CanetaFina.drawApertado_ON  = null;
        RegTagFrameButton03CanetaFina.drawSolto_OFF = null;
        UiVw.mBot_Paint_CanetaFina.setTag(RegTagFrameButton03CanetaFina);

        UiVw.mBot_Paint_CanetaFina.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                UiVw.mFrame_Container_tools_caneta_espessura.ClickAvisa(UiVw.mBot_Paint_CanetaFina, 1000);
                PaintUtil.paintPenSelected(v);
            }
        });



        // The trash button gets a light-red shape as its released drawable and no pressed one.
        final TRegBordaCfg RegBordaCfgLixeiraOnx = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgLixeiraOnx.setiCor_FundoShape(mContext.getResources().getColor(R.color.vermelho_leve));

        GradientDrawable Draw_BotLixeiraOn = DrawUtils.RectRoundCorner(RegBordaCfgLixeiraOnx);


        TRegTagFrameButton RegTagFrameButton04Lixeira = new TRegTagFrameButton();
        // Colour and trash buttons use -1 as their tag value, unlike the pens.
        RegTagFrameButton04Lixeira.iTagDaView = -1;
        RegTagFrameButton04Lixeira.drawApertado_ON  = null;
        RegTagFrameButton04Lixeira.drawSolto_OFF = Draw_BotLixeiraOn;
        UiVw.mBot_Paint_LixeiraApagar.setTag(RegTagFrameButton04Lixeira);

        UiVw.mBot_Paint_LixeiraApagar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // -1 means no reference is selected in marking mode. The trash then only cancels,
                // with a sound and a toast.
                int iCasoTorca = RB.getIndiceObjAtual_MARCACAO_VOZ();

                if(iCasoTorca == -1)
                {
                    Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
                    ShowToastUser_ViaHandler("Nao há referencia selecionada.");
                    return;
                }

                // Each trash click removes at most one kind of mark, in this order: free-hand
                // drawing, fixed colour, fixed direction mark. For example, a reference with a
                // fixed colour and a direction mark needs two clicks.
                final int indiceObjAtual = RB.getIndiceObjAtual_MARCACAO_VOZ();
                final TRegMarcacaoManual regMarcacaoManual = ArqVoz.getRegMarcacaoFromRamFromIndex(indiceObjAtual);

                // Free-hand counts both a saved bitmap and anything still being edited.
                final boolean bTemMao = PaintUtil.isTemBitmapMaoLivreGravada(indiceObjAtual);
                final boolean bTemHistorico = PaintUtil.isTemAlgoEmEdicao();

                final boolean bTemVox = regMarcacaoManual.isbTemMarcacao_VozGravado(indiceObjAtual);
                final boolean bTemFixa = regMarcacaoManual.isbTemSomMarcacao_Fixa_Sentido(indiceObjAtual);
                final boolean bTemCorFixa = regMarcacaoManual.isbTemCorFixa();

                boolean bAlgoFoiRemovido=false;

                // Free-hand drawings are cleared from memory and storage together.
                if(bTemMao || bTemHistorico)
                {
                    PaintUtil.paintLimparRam_ApagarHD_Ja_Dah_Refresh_Opcional(              true, RB.getIndiceObjAtual_MARCACAO_VOZ()                    );
                    bAlgoFoiRemovido=true;
                    ShowToastUser_ViaHandler("Apagou imagem mão livre.");
                }


                // The fixed colour is removed only when no drawing was removed on this click.
                if(!bAlgoFoiRemovido && bTemCorFixa)
                {
                    ArqVozAux.ClickTool_CorFixa(indiceObjAtual, -1, true);
                    bAlgoFoiRemovido=true;
                    ShowToastUser_ViaHandler("Apagou Cor Fixa.");
                    RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler("apaga fixa");
                }

                // The fixed direction mark is removed only when nothing else was removed on this
                // click. The marking toolbar is refreshed before the road book.
                if(!bAlgoFoiRemovido && bTemFixa)
                {
                    ArqVozAux.ClickTool_Som_Fixo( indiceObjAtual,  (byte)1, true);
                    bAlgoFoiRemovido=true;
                    ShowToastUser_ViaHandler("Apagou Marcação Fixa (Sentido).");
                    RefreshRB_DashBoard_Ferramentas_Marcacao(indiceObjAtual);

                    RefreshRB_Refresh_Marcacao_Algo_Alterado_ViaHandler("apagou marcação fixa");
                }

                // A recorded voice is never removed here. When it is the only thing left, the user
                // is pointed to the X button.
                if(!bAlgoFoiRemovido && bTemVox)
                {
                    ShowToastUser_ViaHandler("Para apagar a vox gravada Pressione o botão Xis.");
                    Som.PlayEvento(EnumTipoTeclado.opTecMenu);
                }
                else
                {
                    // When no voice is left, the sound shows the outcome: a short beep if
                    // something was removed, or cancel plus 'Tudo Apagado' if there was nothing to
                    // remove.
                    if(bAlgoFoiRemovido)
                    {
                        Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                    }
                    else
                    {
                        Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
                        ShowToastUser_ViaHandler("Tudo Apagado.");
                    }
                }

            }
        });


        // A long press on the trash reuses the listener that removes the fixed colour.
        UiVw.mBot_Paint_LixeiraApagar.setOnLongClickListener(ClickListener_Long_Tools_Cor_Fixa_REMOVERx);



        // Each colour button gets two rounded shapes: a released one in a darker or muted tone and
        // a pressed one in a brighter tone. PaintUtil receives the clicked view.
        final TRegBordaCfg RegBordaCfgGreenx = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgGreenx.setiCor_FundoShape(mContext.getResources().getColor(R.color.verde_escuro));
        GradientDrawable Draw_BtnGreen = DrawUtils.RectRoundCorner(RegBordaCfgGreenx);

        final TRegBordaCfg RegBordaCfgGreenxSelected = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgGreenxSelected.setiCor_FundoShape(Color.GREEN);
        GradientDrawable Draw_BtnGreenSelected = DrawUtils.RectRoundCorner(RegBordaCfgGreenxSelected);



        TRegTagFrameButton RegTagFrameButton_Green = new TRegTagFrameButton();
        RegTagFrameButton_Green.iTagDaView = -1;
        RegTagFrameButton_Green.drawApertado_ON  = Draw_BtnGreenSelected;
        RegTagFrameButton_Green.drawSolto_OFF = Draw_BtnGreen;
        UiVw.mBot_Paint_CorVerde.setTag(RegTagFrameButton_Green);

        UiVw.mBot_Paint_CorVerde.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                PaintUtil.paintColorSelected(v);
            }
        });



        final TRegBordaCfg RegBordaCfgYellow4x = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgYellow4x.setiCor_FundoShape(mContext.getResources().getColor(R.color.amarelo_4));
        GradientDrawable Draw_Btn_Yellow4 = DrawUtils.RectRoundCorner(RegBordaCfgYellow4x);

        final TRegBordaCfg RegBordaCfgYellowxSelected = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgYellowxSelected.setiCor_FundoShape(Color.YELLOW);
        GradientDrawable Draw_BtnYellowSelected = DrawUtils.RectRoundCorner(RegBordaCfgYellowxSelected);



        TRegTagFrameButton RegTagFrameButton_Yellow = new TRegTagFrameButton();
        RegTagFrameButton_Yellow.iTagDaView = -1;
        RegTagFrameButton_Yellow.drawApertado_ON  = Draw_BtnYellowSelected;
        RegTagFrameButton_Yellow.drawSolto_OFF = Draw_Btn_Yellow4;
        UiVw.mBot_Paint_CorAmarela.setTag(RegTagFrameButton_Yellow);

        UiVw.mBot_Paint_CorAmarela.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                PaintUtil.paintColorSelected(v);
            }
        });



            final TRegBordaCfg RegBordaCfgRedx_corDark = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
            RegBordaCfgRedx_corDark.setiCor_FundoShape(mContext.getResources().getColor(R.color.vermelho_escuro));
            GradientDrawable Draw_Btn_RedDark = DrawUtils.RectRoundCorner(RegBordaCfgRedx_corDark);

            final TRegBordaCfg RegBordaCfgRedxWarn = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );

        RegBordaCfgRedxWarn.setiCor_FundoShape(mContext.getResources().getColor(R.color.vermelho_leve));
            GradientDrawable Draw_BtnRedSelected = DrawUtils.RectRoundCorner(RegBordaCfgRedxWarn);



            TRegTagFrameButton RegTagFrameButton_Red = new TRegTagFrameButton();
            RegTagFrameButton_Red.iTagDaView = -1;
            RegTagFrameButton_Red.drawApertado_ON  = Draw_BtnRedSelected;
            RegTagFrameButton_Red.drawSolto_OFF = Draw_Btn_RedDark;
            UiVw.mBot_Paint_CorVermelhax.setTag(RegTagFrameButton_Red);

            UiVw.mBot_Paint_CorVermelhax.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                    PaintUtil.paintColorSelected(v);
                }
            });



        final TRegBordaCfg RegBordaCfgPastelFundo = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgPastelFundo.setiCor_FundoShape(mContext.getResources().getColor(R.color.cinza_pastel));
        GradientDrawable Draw_BtnPastelFundo = DrawUtils.RectRoundCorner(RegBordaCfgPastelFundo);


        final TRegBordaCfg RegBordaCfgWhite = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgWhite.setiCor_FundoShape(mContext.getResources().getColor(R.color.branco));
        GradientDrawable Draw_BtnWhite = DrawUtils.RectRoundCorner(RegBordaCfgWhite);



        // White is the exception among the colours: it shows pastel grey when released and white
        // when pressed.
        TRegTagFrameButton RegTagFrameButton_White = new TRegTagFrameButton();
        RegTagFrameButton_White.iTagDaView = -1;
        RegTagFrameButton_White.drawApertado_ON  = Draw_BtnWhite;
        RegTagFrameButton_White.drawSolto_OFF = Draw_BtnPastelFundo;
        UiVw.mBot_Paint_CorBranca.setTag(RegTagFrameButton_White);


        UiVw.mBot_Paint_CorBranca.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                PaintUtil.paintColorSelected(v);
            }
        });



        final TRegBordaCfg RegBordaCfgBlueDark = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgBlueDark.setiCor_FundoShape(mContext.getResources().getColor(R.color.azul_escuro));
        GradientDrawable Draw_BtnBlueDark = DrawUtils.RectRoundCorner(RegBordaCfgBlueDark);


        final TRegBordaCfg RegBordaCfgBlueWarn = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgBlueWarn.setiCor_FundoShape(mContext.getResources().getColor(R.color.azul_claro));
        GradientDrawable Draw_BtnBlue = DrawUtils.RectRoundCorner(RegBordaCfgBlueWarn);



        TRegTagFrameButton RegTagFrameButton_Blue = new TRegTagFrameButton();
        RegTagFrameButton_Blue.iTagDaView = -1;
        RegTagFrameButton_Blue.drawApertado_ON  = Draw_BtnBlue;
        RegTagFrameButton_Blue.drawSolto_OFF = Draw_BtnBlueDark;
        UiVw.mBot_Paint_CorAzul.setTag(RegTagFrameButton_Blue);

        UiVw.mBot_Paint_CorAzul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Som.PlayEvento(EnumTipoTeclado.opBeepCurto);
                PaintUtil.paintColorSelected(v);
            }
        });



        // bkg pencil grey
        final TRegBordaCfg RegBordaCfgPencilGreyOff = new TRegBordaCfg(  UiVw.getRegRoundCircle_Default()  );
        RegBordaCfgPencilGreyOff.setiCor_FundoShape(mContext.getResources().getColor(R.color.cinza_claro));
        GradientDrawable Draw_BtnPencilGreyOFF = DrawUtils.RectRoundCorner( RegBordaCfgPencilGreyOff  );



        // The silence button uses the same grey shape for both states, so its background does not
        // change when pressed.
        final TRegTagFrameButton RegTagFrameButton04PencilSound = new TRegTagFrameButton();
        RegTagFrameButton04PencilSound.iTagDaView = -1;
        RegTagFrameButton04PencilSound.drawApertado_ON  = Draw_BtnPencilGreyOFF;
        RegTagFrameButton04PencilSound.drawSolto_OFF = Draw_BtnPencilGreyOFF;
        UiVw.mText_BotMark_Audio_Silencio_Geral.setTag(RegTagFrameButton04PencilSound);



        // Sets up the background colour of the voice recording container.
        UiVw.mFrame_Container_tools_voz_gravar.InitCorFundo();


        // The unlock slider forwards two events to BloqTelaControl: reaching the padlock, and each
        // movement of the arrow.
        UiVw.mView_BloqueioTelax.setUnlockListener(new UnlockListener() {
            @Override
            public void OnDesbloqueado() {

                BloqTelaControl.Acertou_Seta_Com_Cadeado();

            }

            @Override
            public void OnMoveSeta() {
                BloqTelaControl.MoveuSeta();
            }
        });

        // The lock view starts with the visibility that TelaAux.Visivel returns for false.
        UiVw.mView_BloqueioTelax.setVisibility( (TelaAux.Visivel( false )));



        // The arrow is refreshed only when the lock controller exists; the handlers above read
        // BloqTelaControl only when they run.
        if(BloqTelaControl != null)
        {
            BloqTelaControl.RefreshSetaMovelSePrecisar(false);
        }



        // The GPS status frame shows a toast, but only when the lock allows it.
        UiVw.mFrame_Container_GPSStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                ShowToastGPSStatus();

            }
        });



        // The trecho shortcut works only when enabled in the preferences. Otherwise a toast
        // explains how to enable it, and a cancel sound plays.
        UiVw.mText_TipoNumTrecho.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                if(Model.getPreferences().isbTeclaAtalhoTrecho() == true)
                {
                    Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                    EDITA_TRECHO_DialogoDigitaNumTrcNavegador(displayMetrics);
                }else{
                    Dlgs.ToastLong(mContext,"Para usar a tecla de atalho altere a configuração");
                    Som.PlayEvento(EnumTipoTeclado.opTecCancelar);
                }
            }
        });



        // A short click on the GPS odometer runs the function chosen in the preferences. A long
        // click always runs 'other functions'.
        UiVw.mText_HodomGPS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                ExecutaFuncao_FuncaoID(  Model.getPreferences().getOpClickSimplesHodom().getOpFuncaoID(), false, null);

            }
        });


        UiVw.mText_HodomGPS.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                PlaySoundViaHandler("KmLongClick", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                ExecutaFuncao_FuncaoID(   EnumFuncaoID.CTE_FUNCAO_ID_OUTRAS_FUNCOES, false, null);
                return true;
            }
        });



        // The TNav label follows the same pattern as the GPS odometer, with its own preference for
        // the short click.
        UiVw.mText_TNav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                Som.PlayEvento(EnumTipoTeclado.opTeclaComum);

                ExecutaFuncao_FuncaoID(  Model.getPreferences().getOpClickSimplesTNav().getOpFuncaoID(), false, null);

            }
        });

        UiVw.mText_TNav.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                PlaySoundViaHandler("tnav", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                ExecutaFuncao_FuncaoID(   EnumFuncaoID.CTE_FUNCAO_ID_OUTRAS_FUNCOES, false, null  );
                return true;
            }
        });



        // A long press on the ideal km opens the navigation menu, with the beep played through the
        // sound handler.
        UiVw.mText_KmIdealx.setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v)
            {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                PlaySoundViaHandler("KmidealLongClick", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                ExecutaFuncao_FuncaoID(   EnumFuncaoID.CTE_FUNCAO_ID_MENU_NAVEGACAO, false, null);

                return true;
            }
        });

        // This empty handler is registered on the same view after the one set earlier in this
        // method. Because a view keeps only its last click listener, a short tap on the ideal km
        // does nothing.
        UiVw.mText_KmIdealx.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
            }
        });



        // The vehicle km opens the navigation menu on a long press only; its short click is
        // consumed with no action.
        UiVw.mText_KmVeiculo.setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v)
            {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                PlaySoundViaHandler("KmveiculoLongClick", Sounds.BEEP, SomCtes.CTE_SOM_PRIORITY_BEEP_GERAL);

                ExecutaFuncao_FuncaoID(   EnumFuncaoID.CTE_FUNCAO_ID_MENU_NAVEGACAO, false, null);

                return true;
            }
        });

        UiVw.mText_KmVeiculo.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
            }
        });



        // The instant speed opens the simulator speed editor on a short click.
        UiVw.mText_VelInst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return;

                EditaVelSimulador_SePuder();

            }
        });


        // The no-signal warning consumes taps with no action.
        UiVw.mText_AvisoSemSinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



        // A long press on the instant speed is checked by the lock gate and then consumed with no
        // further action.
        UiVw.mText_VelInst.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(!BloqTelaControl.OnClickNoVidroVerificaSeTeclaValida()) return true;

                return true;
            }
        });
    }
}
