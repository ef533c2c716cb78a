/*
 * Lets the user edit single entries of the list shown in UiVw.listViewRoadBook, each backed by a
 * row in the RBE database: a recorded voice message, the average of the current or previous
 * stretch, a conference odometer value, and a Cureca count or Tulipa image chosen in popups. Each
 * entry point reads the row through the cursor at pRegOrgPasseEdicaoSeq.iTagPosition and opens the
 * shared edtCustomMain dialog or a popup. On confirmation it builds a TRegRBE holding only the
 * fields to change and passes it, with the row's database id, to
 * FinalizaEdicaoReferenciaJahRequeryERefresh. When a screen sequence is active in RegPassoTelaOrg,
 * the confirm and back callbacks call ExecutaPassoAtualTelaSePrecisarIncCntPasso and the cancel
 * callbacks call AbortaSequenciaTela. Averages are stored in tenths and edited as whole km/h.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.util.DisplayMetrics;
import br.com.talverel.CronoDb.DBAppTotemUtils;
import br.com.talverel.CronoDb.DBOperacaoUtils;
import br.com.talverel.CronoDb.DBUtilsTotem;
import br.com.talverel.CronoDb.LibOrgDBManager;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRegEditaTulipaResult;
import br.com.talverel.CronoDb.TRegRBE;
import br.com.talverel.OrgRecAudio.EnumErroAudioGravado;
import br.com.talverel.OrgRecAudio.TAudioOrganizador;
import br.com.talverel.OrgRecAudio.TRegSomGravado;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.Popups.OnPopupSelecionaCurecaListener;
import br.com.talverel.appTotemBase.Popups.OnPopupSelecionaTulipaListener;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaCureca;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaTulipa;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.bean.TRegOrgPasseEdicaoSeq;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.editorrotinas.EditorUtils;
import br.com.talverel.libEditorGenerico.DlgEdtCustom;
import br.com.talverel.libEditorGenerico.EnumEditorCancelOrigem;
import br.com.talverel.libEditorGenerico.EnumOpcoesLayoutTeclado;
import br.com.talverel.libEditorGenerico.EnumTeclaEditor;
import br.com.talverel.libEditorGenerico.EnumTipoEdicaoCustom;
import br.com.talverel.libEditorGenerico.OnDlgEdtCustomListener;
import br.com.talverel.libEditorGenerico.TRegEditorCfg;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libgps.R;
import br.com.talverel.packBean.EnumOrigemBotaoClick;

public class MainActivity extends Activity
{

  /**
   * Context used for toasts, warnings and the odometer editor configuration.
   */
  private  Context mContext;

  /**
   * Static, so one TelaUIRam is shared by every MainActivity instance; its listViewRoadBook
   * supplies the row cursors and its yellow editor style is the base for the previous-average
   * editor's main text border.
   */
  public static TelaUIRam UiVw;
  
  /**
   * One static editor dialog is used by every numeric edit in this file. The IniciaEdicao methods
   * call ShowEditor on it without a null check, so it must be created before any of them runs.
   */
  private static DlgEdtCustom	edtCustomMain	= null;

  /**
   * Voice recorder. It may still be null when a toggle arrives, and GravarVozOrg_Inverter then
   * starts a recording instead of stopping one.
   */
  private TAudioOrganizador AudioOrganizador;

  /**
   * Passed to both popups when they are constructed.
   */
  private LibOrgDBManager dbManagerLibOrg;

  /**
   * Updates RBE rows by database id and returns a single-row cursor for an id, as the
   * previous-average edit needs.
   */
  private RBEDBManager dbManagerRBE;

  /**
   * Built again on every IniciaPopupSelecionaTulipa call instead of being reused.
   */
  private PopupSelecionaTulipa popupSelecionaTulipa;

  /**
   * Built again on every IniciaPopupSelecionaCureca call instead of being reused.
   */
  private PopupSelecionaCureca popupSelecionaCureca;

  /**
   * Finds the list index of the speed stretch that comes before a given position; -1 means there
   * is none.
   */
  private DBOperacaoUtils mDBOperacaoControl;

  /**
   * Adapter whose items are cursors. The voice save looks up a row here by the index stored with
   * the recording.
   */
  private RBECustomCursorAdapter customAdapterRBE;

  /**
   * Screen metrics passed to every editor configuration and popup so their layouts fit the
   * display.
   */
  private DisplayMetrics displayMetrics;

  /**
   * Sequence state; isSequenciaTelaAtivado decides whether editors show a back key and whether
   * popups show OK/Cancel buttons.
   */
  TRegPassoTelaOrg RegPassoTelaOrg = new TRegPassoTelaOrg();

  // ====================================================================================
  private void GravarVozOrg_Inverter() throws Exception
  {
    // Toggle: with no recorder yet, a toast is shown and a recording starts. Otherwise a running
    // recording is stopped and saved, and an idle recorder starts a new one.
    if( AudioOrganizador == null )
    {
      Dlgs.ToastShort(mContext,"AudioOrganizador == null");
      GravarVozOrg_Iniciar();
    }
    else
    {
      //-----------------
      if ( AudioOrganizador.isbGravando() )
      {
        GravarVozOrg_Finalizar();
      }
      else
      {
        GravarVozOrg_Iniciar();
      }
      //-----------------
    }
  }

  // ====================================================================================
  private void GravarVozOrg_Finalizar() throws Exception
  {
    TRegSomGravado    RegSomGravado;

    // Stopping returns the captured audio as bytes, together with the list index it belongs to and
    // an error status. Both are checked before anything is written.
    RegSomGravado = AudioOrganizador.StopGravacaoAtual_LeArq_ParaByteArray();

    // The write goes through the common path, so a failed recording only shows a message and never
    // touches the database.
    GravarVozOrg_From_ByteArray(RegSomGravado);
  }

  // ====================================================================================
  private void GravarVozOrg_From_ByteArray(TRegSomGravado pRegSomGravado) throws Exception
  {
    long                lIDBancoDoRegistro;
    Cursor              cr;

    //----------------------------------------------
    if (pRegSomGravado.getOpAudioErro_Pos_Gravacao().equals(EnumErroAudioGravado.CTE_ERRO_AUDIO_NONE_OK))
    {
      //----------------------------------------------
      try
      {

        // Id nota atual:
        cr = (Cursor) customAdapterRBE.getItem(pRegSomGravado.getIndex());
        // The recording's index is an adapter position. Its cursor gives the "_id" column, read as
        // an int and widened to long for the update.
        lIDBancoDoRegistro = cr.getInt(cr.getColumnIndex("_id"));

        // A fresh TRegRBE carries only the voice bytes, so the update is meant to change nothing
        // else on the row.
        TRegRBE RegRBE = new TRegRBE();
        RegRBE.vet_RBE_MSG_VOZ = pRegSomGravado.getVetSom();

        dbManagerRBE.update(lIDBancoDoRegistro, RegRBE);

        // --------------------------------------------------------------------
        // Returns CURSOR
        RBE_RequerySemRefresh();
        // The requery must come before the redraw; otherwise the list would redraw from the old
        // cursor and not show the new voice data.
        ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
        // --------------------------------------------------------------------
      }
      catch (Exception e)
      {
      }
    }
    else
    {
      //----------------------------------------------
      Som.PlayEvento(EnumTipoTeclado.opFalhaOperacao);
      // Failure path: a failure sound plays and a toast names the selected row one-based with the
      // error text. For example, selected position 4 shows "Ref #5".
      Dlgs.ToastShort(mContext,"Falha gravação Ref #" + (customAdapterRBE.getiItemPosition_SelectedTotem() + 1) + "\n" + pRegSomGravado.getOpAudioErro_Pos_Gravacao().getStrItemDescricao());
      //----------------------------------------------
    }
    //----------------------------------------------
  }

  // =========================================================================================================================================================
  public void IniciaEdicao_ORG_MediaDoTrechoAnterior(TRegOrgPasseEdicaoSeq pRegOrgPasseEdicaoSeq)
  {
    Cursor                    cursorRegistro;
    Cursor                    cursorUnicoRefMediaAnterior;
    TRegRBE                   RegRBE_Original;
    EnumTipoEdicaoCustom      enTipoEdicao;
    int                       iMediaSugerida,iMediaDigitadaTrcAnterior;
    int                       iIndiTrcAnterior;

    // Cursor of the row being edited. Here it is used only to take the original values for
    // comparison.
    cursorRegistro = (Cursor) UiVw.listViewRoadBook.getItemAtPosition(pRegOrgPasseEdicaoSeq.iTagPosition);

    // Procura o trecho anterior de velocidade
    iIndiTrcAnterior = mDBOperacaoControl.ProcuraIndTrechoVelAnterior(pRegOrgPasseEdicaoSeq.iTagPosition);

    // Without a previous speed stretch nothing can be edited, so the else branch shows a message
    // and aborts the sequence.
    boolean bFoiAchado = (iIndiTrcAnterior > -1);

    int iMediaMedidaCapturada;
    // Measured average that the caller captured. It can become the suggestion and is always shown
    // as the second text.
    iMediaMedidaCapturada = pRegOrgPasseEdicaoSeq.iMediaMedidaCapturada;

    if (bFoiAchado)
    {
      // ------------------------------------------------------------------
      // Pega registro container
      cursorUnicoRefMediaAnterior = dbManagerRBE.getCursorFromIDBanco( LibERoadFacade.getRegRef(iIndiTrcAnterior).getlIDBanco());
      // ------------------------------------------------------------------

      enTipoEdicao      = EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC;

      // Snapshot of the row before the edit, passed to the finishing step so it can compare old
      // and new values.
      RegRBE_Original = CapturaRegRBEOriginalParaComparacao(cursorRegistro);

      // The stored value is in tenths and is rounded to whole km/h. For example, 625 gives 62.5,
      // which rounds to 63; 624 gives 62.4, which becomes 62.
      iMediaSugerida            = Math.round(cursorUnicoRefMediaAnterior.getInt(cursorUnicoRefMediaAnterior.getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA")) * 1.0f / 10.0f);
      // The previous stretch's own average is kept here before the switch below can overwrite
      // iMediaSugerida. It feeds the third text line.
      iMediaDigitadaTrcAnterior = iMediaSugerida;

      // ----------------------------------------------------
      // Cor sugestao
      // ----------------------------------------------------
      int iCorFundoSugestao;
      int IdCorAzulClaro  = getResources().getColor(R.color.azul_claro);
      int IdCorVerdeClaro = getResources().getColor(R.color.verde_claro);
      int IdCorLaranjaClaro = getResources().getColor(R.color.laranja_claro);
      // The preference picks both the starting value and the main text colour. Measured gives the
      // captured average on light blue. Typed keeps the previous stretch's average on light
      // orange. Any other setting starts at 0 on light green.
      switch (Model.getPreferences().getOpOrgMediaAnteriorSugerida())
      {
        case CTE_MEDIA_ANT_MEDIA_MEDIDA:
        {
          iMediaSugerida      = iMediaMedidaCapturada;
          iCorFundoSugestao   = IdCorAzulClaro;
        }
        break;
        case CTE_MEDIA_ANT_SUG_DIGITADA:
        {
          iCorFundoSugestao   = IdCorLaranjaClaro;
        }
        break;
        default:
        {
          iCorFundoSugestao   = IdCorVerdeClaro;
          iMediaSugerida      = 0; // Nao deve sugerir nada
        }
        break;
      }
      // ----------------------------------------------------
      String StrMediaMedida = "Média Medida (sugerida) = " + FormataNavTotem.getStrVelMediaMedida(iMediaMedidaCapturada) + " Km/h";
      // The editor shows the measured and previous averages as second and third texts, so both
      // stay visible whatever value was suggested.
      String StrDescText2 = "Média Trc Anterior = " + iMediaDigitadaTrcAnterior + " Km/h";
      // ----------------------------------------------------
      TRegEditorCfg regEditorCfg = EditorUtils.getCfgEditorNumerosPadrao(this, displayMetrics, "Média do Trecho ANTERIOR");
      regEditorCfg.setOpTipoEdicao(enTipoEdicao);
      // Inside a sequence the editor gets a back key, which raises onVoltaCampo so the user can
      // step back.
      if ( RegPassoTelaOrg.isSequenciaTelaAtivado() )
      {
        regEditorCfg.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_COM_TEC_VOLTAR_COM_INCDEC);
      }
      regEditorCfg.setOpOpcoesLayout(EnumOpcoesLayoutTeclado.CTE_TEC_A_NUMGDE_B_NULL);
      // ----------------------------------------------------
      TRegBordaCfg       regRBCFGTextoMain;
      // The main text border starts from UiVw's yellow editor style, then takes the suggestion
      // colour as fill and a black border. The user can see from the colour which source was
      // suggested.
      regRBCFGTextoMain = new TRegBordaCfg( UiVw.RegRoundRect_Editor_Fundo_Amarelo_Deu_MKM );
      regRBCFGTextoMain.setiCor_FundoShape(iCorFundoSugestao);
      regRBCFGTextoMain.setiCor_BordaShape(Color.BLACK);
      regEditorCfg.setRegBordaCfgTextoMain(regRBCFGTextoMain);
      // ----------------------------------------------------
      regEditorCfg.setbMostraTextoSecTerTecladoGrandeNumerico(true);
      // The secondary text is light blue and the tertiary text light orange, the same colours the
      // switch uses for the measured and typed suggestions.
      regEditorCfg.getRegBordaCfgTextoSecundario().setiCor_FundoShape(IdCorAzulClaro);
      regEditorCfg.setiTextoSecondTextColor(Color.BLACK);
      regEditorCfg.getRegBordaCfgTextoTerciario().setiCor_FundoShape(IdCorLaranjaClaro);
      regEditorCfg.setiTextoTerciarioTextColor(Color.BLACK);
      // ----------------------------------------------------

      // ----------------------------------------------------
      // Abre editor
      // ----------------------------------------------------
      edtCustomMain.ShowEditor( iMediaSugerida, "999",
        regEditorCfg, -1, new OnDlgEdtCustomListener()
        {
          // Back key: nothing is saved. The list is requeried and redrawn, and control returns to
          // the sequence.
          @Override
          public void onVoltaCampo()
          {
            // Returns CURSOR
            RBE_RequerySemRefresh();
            ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
            ExecutaPassoAtualTelaSePrecisarIncCntPasso(pRegOrgPasseEdicaoSeq);
          }

          @Override
          public void onOk(int iValorDigitado, EnumOrigemBotaoClick pEnumOrigemBotaoClick, Object Cookie)
          {
            TRegRBE RegRBE = new TRegRBE();

            // Converted back to tenths, so 63 is stored as 630. Any decimal part of the old value
            // is lost once the edit is confirmed.
            RegRBE.iVelMedia_1Casa = iValorDigitado * 10;
            // Type 0 is the default; only a typed zero switches the stretch to type 4.
            RegRBE.iTipoTrc = 0;
            if ( iValorDigitado == 0 )
            {
              // Media zero: trecho com media indefinida
              RegRBE.iTipoTrc = 4;
            }

            // The database id comes from the previous stretch's cursor, not from the row in the
            // list, so the new average is written to the previous stretch.
            long lIDBancoDoRegistro = cursorUnicoRefMediaAnterior.getInt( cursorUnicoRefMediaAnterior.getColumnIndex("_id"));
            int  iIndiTrecho = iIndiTrcAnterior;

            // Recalculation is asked for here, unlike the odometer and popup edits, which only
            // refresh. The previous stretch's index goes along as the position.
            FinalizaEdicaoReferenciaJahRequeryERefresh(lIDBancoDoRegistro, RegRBE, EnumOperacaoFinalizarEdicaoRBE.opCTE_RECARREGA_MAIS_RECALCULO, RegRBE_Original, iIndiTrecho);

            // Runs only after the write and refresh, so the next step sees the updated data.
            ExecutaPassoAtualTelaSePrecisarIncCntPasso(pRegOrgPasseEdicaoSeq);
          }

          @Override
          public void onClickEmAlgo(EnumTeclaEditor pEnumTeclaEditor, EnumOrigemBotaoClick pEnumOrigemBotaoClick)
          {
            if ( pEnumTeclaEditor.equals(EnumTeclaEditor.CTE_CLICK_TEXT_SEGUNDO) )
            {
              Dlgs.ShowErro("texto secundario");
            }
            else if ( pEnumTeclaEditor.equals(EnumTeclaEditor.CTE_CLICK_TEXT_TERCEIRO) )
            {
              Dlgs.ShowErro("texto terceiro");
            }
          }

          @Override
          public void onCancel(EnumEditorCancelOrigem pEnumEditorCancelOrigem)
          {
            // Cancelling aborts the whole sequence, not only this editor.
            AbortaSequenciaTela();
          }

        });

      // The texts are set after ShowEditor has been called.
      edtCustomMain.setTextSegundo(StrMediaMedida);
      edtCustomMain.setTextTerceiro(StrDescText2);
    }
    else
    {
      // Shown when ProcuraIndTrechoVelAnterior returned -1.
      MessageBox("Não encontrou Trecho Anterior de Velocidade");
      AbortaSequenciaTela();
    }
  }

  // =========================================================================================================================================================
  // =========================================================================================================================================================
  private void IniciaEdicao_ORG_HODOM_CONFERENCIA(final TRegOrgPasseEdicaoSeq pRegOrgPasseEdicaoSeq)
  {
    Cursor                    cursorRegistro;
    int                       iValorInicial;
    long                      lIDBancoDoRegistro;
    EnumOpcoesLayoutTeclado   enTecladoCfg;

    enTecladoCfg = EnumOpcoesLayoutTeclado.CTE_TEC_A_NUMGDE_B_SIMPLESREDUZIDO;

    cursorRegistro = (Cursor) UiVw.listViewRoadBook.getItemAtPosition(pRegOrgPasseEdicaoSeq.iTagPosition);
    // The id comes from the sequence record, while the stored value is read from the cursor at the
    // list position.
    lIDBancoDoRegistro = pRegOrgPasseEdicaoSeq.lIDBanco;

    // -------------------------------------------------
    double dRBE_CONF_KM_APARENTE_DECIMAL;
    // Reads the column null-protected, so a row with no conference value still gives a number for
    // the validity check.
    dRBE_CONF_KM_APARENTE_DECIMAL = DBUtilsTotem.getDoubleNullProtected(cursorRegistro, "RBE_CONF_HODOM_APARENTE_DECIMAL");
    // -------------------------------------------------

    boolean bTemConferenciaValida;
    // The editor opens only when a valid conference value already exists; otherwise a warning is
    // shown and nothing changes.
    bTemConferenciaValida = DBAppTotemUtils.isConferenciaValida(dRBE_CONF_KM_APARENTE_DECIMAL);

    if( bTemConferenciaValida )
    {
      // -------------------------------------------------
      iValorInicial = TCalculoUtils.TruncaHodometro(dRBE_CONF_KM_APARENTE_DECIMAL);

      // -----------------------------
      TRegEditorCfg RegCfgEditor  = EditorUtils.getCfgEditorNumerosPadrao(mContext, displayMetrics, "HODÔMETRO CONFERÊNCIA");

      // There is never a back key here, and none of these callbacks touch the screen sequence, so
      // this edit does not advance or abort it.
      RegCfgEditor.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC);
      RegCfgEditor.setOpOpcoesLayout(enTecladoCfg);

      // Abre editor
      edtCustomMain.ShowEditor(iValorInicial, "999.999", RegCfgEditor, -1, new OnDlgEdtCustomListener()
        {
          @Override
          public void onVoltaCampo()
          {
          }

          @Override
          public void onOk(int iValorDigitado, EnumOrigemBotaoClick pEnumOrigemBotaoClick, Object Cookie)
          {
            TRegRBE RegRBE = new TRegRBE();
            RegRBE.dRBE_CONF_KM_APARENTE_DECIMAL = iValorDigitado;
            // Refresh only, with no original for comparison, because no recalculation is asked
            // for.
            FinalizaEdicaoReferenciaJahRequeryERefresh(lIDBancoDoRegistro, RegRBE, EnumOperacaoFinalizarEdicaoRBE.opCTE_SOH_REFRESH, (TRegRBE) null, pRegOrgPasseEdicaoSeq.iTagPosition);
          }

          @Override
          public void onCancel(EnumEditorCancelOrigem pEnumEditorCancelOrigem)
          {
          }

          @Override
          public void onClickEmAlgo(EnumTeclaEditor pEnumTeclaEditor, EnumOrigemBotaoClick pEnumOrigemBotaoClick)
          {
          }

        });
    }
    else
    {
      Dlgs.ShowAviso(mContext,"Não existia hodômetro de conferência.", null);
    }
  }

  // =========================================================================================================================================================
  public void IniciaEdicao_ORG_MediaDoTrecho(final TRegOrgPasseEdicaoSeq pRegOrgPasseEdicaoSeq)
  {
    Cursor                    cursorRegistro;
    int                       iValorInicial;
    long                      lIDBancoDoRegistro;
    EnumOpcoesLayoutTeclado   enTecladoCfg;
    TRegRBE                   RegRBE_Original;
    EnumTipoEdicaoCustom      enTipoEdicao;

    enTipoEdicao   = EnumTipoEdicaoCustom.CTE_EDIT_SIMPLES_COM_INCDEC;
    enTecladoCfg   = EnumOpcoesLayoutTeclado.CTE_TEC_A_NUMGDE_B_NULL;

    cursorRegistro = (Cursor) UiVw.listViewRoadBook.getItemAtPosition(pRegOrgPasseEdicaoSeq.iTagPosition);
    // Write target id, taken from the sequence record.
    lIDBancoDoRegistro = pRegOrgPasseEdicaoSeq.lIDBanco;

    iValorInicial = cursorRegistro.getInt(cursorRegistro.getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA"));
    // Same tenths-to-whole rounding as the previous-stretch edit: 805 becomes 80.5, which rounds
    // to 81.
    iValorInicial = Math.round(iValorInicial * 1.0f / 10.0f);

    // Original values taken before the editor opens so the finishing step can compare them after
    // the edit.
    RegRBE_Original = CapturaRegRBEOriginalParaComparacao(cursorRegistro);

    // -----------------------------
    TRegEditorCfg regEditorCfg = EditorUtils.getCfgEditorNumerosPadrao(this, displayMetrics, "Média do Trc ( 0 = à Definir )");

    regEditorCfg.setOpTipoEdicao(enTipoEdicao);
    // Inside a sequence the back-key variant replaces the simple edit type.
    if ( RegPassoTelaOrg.isSequenciaTelaAtivado() )
    {
      regEditorCfg.setOpTipoEdicao(EnumTipoEdicaoCustom.CTE_EDIT_COM_TEC_VOLTAR_COM_INCDEC);
    }
    regEditorCfg.setOpOpcoesLayout(enTecladoCfg);

    // Abre editor
    edtCustomMain.ShowEditor( iValorInicial, "999",
      regEditorCfg, -1, new OnDlgEdtCustomListener()
      {
        @Override
        public void onVoltaCampo()
        {
          // Returns CURSOR
          RBE_RequerySemRefresh();
          ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
          // Back key: nothing is saved. After a requery and redraw, the sequence moves on from
          // this step.
          ExecutaPassoAtualTelaSePrecisarIncCntPasso(pRegOrgPasseEdicaoSeq);
        }

        @Override
        public void onOk(int iValorDigitado, EnumOrigemBotaoClick pEnumOrigemBotaoClick, Object Cookie)
        {
          // Sound played on confirm, before the save.
          Som.playSound(Sounds.ALARME_C_2MR);

          TRegRBE RegRBE = new TRegRBE();
          RegRBE.iVelMedia_1Casa = iValorDigitado * 10;
          RegRBE.iTipoTrc = 0;
          if ( iValorDigitado == 0 )
          {
            // Media zero: trecho com media indefinida
            RegRBE.iTipoTrc = 4;
          }
          // Unlike the previous-stretch edit, this writes to the row's own id and list position
          // and asks for recalculation.
          FinalizaEdicaoReferenciaJahRequeryERefresh(lIDBancoDoRegistro, RegRBE, EnumOperacaoFinalizarEdicaoRBE.opCTE_RECARREGA_MAIS_RECALCULO, RegRBE_Original, pRegOrgPasseEdicaoSeq.iTagPosition);
          ExecutaPassoAtualTelaSePrecisarIncCntPasso(pRegOrgPasseEdicaoSeq);
        }

        @Override
        public void onClickEmAlgo(EnumTeclaEditor pEnumTeclaEditor, EnumOrigemBotaoClick pEnumOrigemBotaoClick)
        {
        }

        @Override
        public void onCancel(EnumEditorCancelOrigem pEnumEditorCancelOrigem)
        {
          // Cancelling ends the whole screen sequence.
          AbortaSequenciaTela();
        }
      });
  }

  // ======================================================================================================================================================================
  // 	Cureca:
  // ======================================================================================================================================================================
  public void IniciaPopupSelecionaCureca(final TRegOrgPasseEdicaoSeq pRegOrgPasseEdicaoSeq)
  {
    TRegBordaCfg RegRoundRectPopUp;

    // ----------------------------------------------
    try
    {
      // If the popup cannot be built, an error dialog is tried and the method returns before any
      // cursor is read.
      popupSelecionaCureca = new PopupSelecionaCureca(this, dbManagerLibOrg, dbManagerRBE, displayMetrics, UiVw);
    }
    catch (Exception e)
    {
      try
      {
        Dlgs.ShowErro(this, "Falha criação de Popup do popupSelecionaCureca e=" + e.getMessage(), null);
      }
      catch (Exception e2)
      {
      }
      return;
    }
    // ----------------------------------------------
    try
    {
      // ----------------------------------------------
      // Acha a Referencia atual dessa Linha do ListView:
      Cursor cursor = (Cursor) UiVw.listViewRoadBook.getItemAtPosition(pRegOrgPasseEdicaoSeq.iTagPosition);

      // OK/Cancel buttons appear only while a sequence is active.
      boolean bExibeAsOkCancela = RegPassoTelaOrg.isSequenciaTelaAtivado();

      RegRoundRectPopUp = new TRegBordaCfg();

      // An empty default border configuration is passed; the Tulipa popup takes none.
      popupSelecionaCureca.showPopUp(displayMetrics, RegRoundRectPopUp, bExibeAsOkCancela, cursor, new OnPopupSelecionaCurecaListener()
      {
        @Override
        public void onDismiss()
        {
        }

        @Override
        public void onOkSelecionaCureca(TRegEditaTulipaResult RegTulipaResultado)
        {
          TRegRBE RegRBE = new TRegRBE();

          RegRBE.iCurecaQtde              = RegTulipaResultado.iCurecaQtde; // Alvo deve mapear todos os campos a alterar

          // ----------------------------------------------
          long lIDBancoDoRegistro = pRegOrgPasseEdicaoSeq.lIDBanco;
          // Target id and position come from the sequence record, not from the popup result.
          int iRegPosition = pRegOrgPasseEdicaoSeq.iTagPosition;
          // ----------------------------------------------
          TRegRBE RegRBE_anterior = new TRegRBE();
          // ----------------------------------------------
          FinalizaEdicaoReferenciaJahRequeryERefresh(lIDBancoDoRegistro, RegRBE, EnumOperacaoFinalizarEdicaoRBE.opCTE_SOH_REFRESH, RegRBE_anterior, iRegPosition);
          // ------------------------------------------------
          ExecutaPassoAtualTelaSePrecisarIncCntPasso(pRegOrgPasseEdicaoSeq);
        }

        // Continue without a selection: nothing is saved. After a requery and redraw, the sequence
        // moves on.
        @Override
        public void onFinalizouComContinua()
        {
          // ------------------------------------------------------
          RBE_RequerySemRefresh();
          ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
          ExecutaPassoAtualTelaSePrecisarIncCntPasso(pRegOrgPasseEdicaoSeq);
          // ------------------------------------------------------
        }

        @Override
        public void onFinalizouComCancela()
        {
          // Cancel in the popup aborts the screen sequence.
          AbortaSequenciaTela();
        }

      });
    }
    catch (Exception e)
    {
    }
  }

  // ======================================================================================================================================================================
  // ======================================================================================================================================================================
  // 	Tulipa:
  // ======================================================================================================================================================================
  public void IniciaPopupSelecionaTulipa(final TRegOrgPasseEdicaoSeq pRegOrgPasseEdicaoSeq)
  {
    try
    {
      // If construction fails, an error dialog is shown and the method returns.
      popupSelecionaTulipa = new PopupSelecionaTulipa(this, dbManagerLibOrg, dbManagerRBE, displayMetrics, UiVw);
    }
    catch (Exception e)
    {
      try
      {
        Dlgs.ShowErro(this, "Falha criação de Popup do popupSelecionaTulipa", null);
      }
      catch (Exception e2)
      {
      }
      return;
    }

    try
    {
      // ----------------------------------------------
      // Acha a Referencia atual dessa Linha do ListView:
      Cursor cursor = (Cursor) UiVw.listViewRoadBook.getItemAtPosition(pRegOrgPasseEdicaoSeq.iTagPosition);

      // OK/Cancel buttons appear only while a sequence is active.
      boolean bExibeAsOkCancela = RegPassoTelaOrg.isSequenciaTelaAtivado();
      popupSelecionaTulipa.showPopUp(displayMetrics, bExibeAsOkCancela, cursor, new OnPopupSelecionaTulipaListener()
      {
        @Override
        public void onDismiss()
        {
        }

        @Override
        public void onOkSelecionaTulipa(TRegEditaTulipaResult RegTulipaResultado)
        {
          TRegRBE RegRBE = new TRegRBE();
          // Copies both image byte arrays and the three modifiers from the popup result; other
          // TRegRBE fields stay at their defaults.
          RegRBE.vet_RBE_TULIPA_IMG_GIF_CRIPTO = RegTulipaResultado.vet_RBE_TULIPA_IMG_GIF_CRIPTO;
          RegRBE.vet_RBE_TULIPA_IMG_VETOR      = RegTulipaResultado.vet_RBE_TULIPA_IMG_VETOR;
          RegRBE.REG_MODIFICADOR_A             = RegTulipaResultado.REG_MODIFICADOR_A;
          RegRBE.REG_MODIFICADOR_B             = RegTulipaResultado.REG_MODIFICADOR_B;
          RegRBE.REG_MODIFICADOR_C             = RegTulipaResultado.REG_MODIFICADOR_C;

          // ----------------------------------------------
          long lIDBancoDoRegistro = pRegOrgPasseEdicaoSeq.lIDBanco;
          // Target id and position come from the sequence record, as in the Cureca popup.
          int iRegPosition = pRegOrgPasseEdicaoSeq.iTagPosition;
          // ----------------------------------------------
          TRegRBE RegRBE_anterior = new TRegRBE();
          // ----------------------------------------------
          FinalizaEdicaoReferenciaJahRequeryERefresh(lIDBancoDoRegistro, RegRBE, EnumOperacaoFinalizarEdicaoRBE.opCTE_SOH_REFRESH, RegRBE_anterior, iRegPosition);
          // ------------------------------------------------
          ExecutaPassoAtualTelaSePrecisarIncCntPasso(pRegOrgPasseEdicaoSeq);
        }

        @Override
        public void onFinalizouComContinua()
        {

          // ------------------------------------------------------
          RBE_RequerySemRefresh();
          ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
          // Continue without a selection: the list is refreshed and the sequence advances without
          // a write.
          ExecutaPassoAtualTelaSePrecisarIncCntPasso(pRegOrgPasseEdicaoSeq);
          // ------------------------------------------------------
        }

        @Override
        public void onFinalizouComCancela()
        {
          // Cancel in the popup aborts the screen sequence.
          AbortaSequenciaTela();
        }

      });


    }
    catch (Exception e)
    {
    }
  }

}
