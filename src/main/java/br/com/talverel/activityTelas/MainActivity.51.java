/*
 * Opens popups for a road-book row (pick a reference, edit a tulip, view a photo), saves what they
 * return to the RBE database, and then refreshes the road-book list. Each popup is built fresh on
 * every call from the shared DB managers, display metrics and UiVw. Its listener either continues
 * or aborts the screen sequence kept in RegPassoTelaOrg. List updates either notify the two
 * adapters directly on the calling thread or post numeric codes through the sendMsg_What_*
 * helpers. Row positioning picks a top index from RB or RegDados, based on the competition type in
 * the preferences and the current RB state.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.widget.ListView;
import br.com.talverel.CronoDb.DBOperacaoUtils;
import br.com.talverel.CronoDb.LibOrgDBManager;
import br.com.talverel.CronoDb.ListaRoadBookAdapter;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRegEditaTulipaResult;
import br.com.talverel.CronoDb.TRegRBE;
import br.com.talverel.VwCustom.ScrollDisabledListView;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.Popups.EnumComoAbreEditorTulipa;
import br.com.talverel.appTotemBase.Popups.OnFotoViewerListener;
import br.com.talverel.appTotemBase.Popups.OnPopupEditaTulipaListener;
import br.com.talverel.appTotemBase.Popups.OnPopupSelecionaSiglaListener;
import br.com.talverel.appTotemBase.Popups.PopupEditaTulipa;
import br.com.talverel.appTotemBase.Popups.PopupFotoViewer;
import br.com.talverel.appTotemBase.Popups.PopupSelecionaSigla;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.bean.TRegOrgPasseEdicaoSeq;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.packBmp.BmpUtils;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;

public class MainActivity extends Activity
{
  /**
   * Shared static data: read for the apparent-km reminder when a tulip is saved with bZera, and
   * for the navigation top index used in positioning.
   */
  static public TRegDados RegDados;

  /**
   * Guard flag: while false, list selection and handler refresh requests return without doing
   * anything.
   */
  public static boolean bOnCreateFinalizado=false;
	/**
	 * Static UI holder: its listViewRoadBook supplies the cursor for the edited row and receives
	 * every setSelection call.
	 */
	static public TelaUIRam UiVw;

  /**
   * Source of the current road-book state and of the top indices used to position the list.
   */
  private RoadBookController RB;
  /**
   * Either adapter may still be null; the refresh only notifies the ones that exist.
   */
  private ListaRoadBookAdapter RoadBookRamAdapter;
  private RBECustomCursorAdapter customAdapterRBE;

  private RBEDBManager dbManagerRBE;
	private LibOrgDBManager dbManagerLibOrg;

  private DisplayMetrics displayMetrics;

  private PopupSelecionaSigla popupSelecionaSigla;
  private PopupEditaTulipa    popupEditaTulipa;

  private PopupFotoViewer popupFotoViewer;

  private DBOperacaoUtils mDBOperacaoControl;

  /**
   * Screen-sequence state: isSequenciaTelaAtivado is passed to each popup as bExisteFila.
   */
  TRegPassoTelaOrg RegPassoTelaOrg=new TRegPassoTelaOrg();


  /**
   * Builds a new PopupSelecionaSigla on every call. If construction throws, an error dialog is
   * shown and no popup opens. Any later exception is caught by the outer catch and ignored.
   */
  public
  void IniciaPopupSelecionaSigla(final TRegOrgPasseEdicaoSeq parRegOrgPasseEdicaoSeq)
  {
    try
      {
      try
        {popupSelecionaSigla=new PopupSelecionaSigla(this,dbManagerLibOrg,dbManagerRBE,displayMetrics,UiVw);}
      catch (Exception e)
        {Dlgs.ShowErro(this,"Falha cria\u00e7\u00e3o de Popup do popupSelecionaSigla e="+e.getMessage(),null);
         return;}

        // The row cursor is taken from the list by iTagPosition, so that position must still be
        // valid when the popup opens.
        Cursor TagRefedetada=(Cursor)(MainActivity.UiVw.listViewRoadBook.getItemAtPosition(parRegOrgPasseEdicaoSeq.iTagPosition));

        boolean bExisteFila=RegPassoTelaOrg.isSequenciaTelaAtivado();

        TRegBordaCfg RegBordaCfg=new TRegBordaCfg();
        popupSelecionaSigla.showPopUp(displayMetrics,
                                      RegBordaCfg,bExisteFila,
                                      TagRefedetada,
                                      new OnPopupSelecionaSiglaListener()
          {
          // Continue without saving: requery the RBE cursor, notify the adapters, then run the
          // current sequence step.
          @Override public void onFinalizouComContinua()
            {
            RBE_RequerySemRefresh();
            ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
            ExecutaPassoAtualTelaSePrecisarIncCntPasso(parRegOrgPasseEdicaoSeq);
          }
            // Cancel stops the whole screen sequence, not only this popup.
            @Override public void onFinalizouComCancela()
            {AbortaSequenciaTela();
          }
          @Override public void onDismiss()
          {
           }
            @Override public void onOkSelecionaSigla(TRegEditaTulipaResult RegEditaTulipaResult)
            {
            // Prepara dados para gravação no RoadBook
            TRegRBE RegRBE=new TRegRBE();

            // Null text from the popup is replaced with empty strings, so the update never writes
            // null into these two fields.
            if (RegEditaTulipaResult.strRBE_OBSERVACAO==null)
              {RegEditaTulipaResult.strRBE_OBSERVACAO="";}
            if (RegEditaTulipaResult.strNomeRef==null)
              {RegEditaTulipaResult.strNomeRef="";}

            RegRBE.strRBE_OBSERVACAO=RegEditaTulipaResult.strRBE_OBSERVACAO;
            RegRBE.str_NOME_REF=RegEditaTulipaResult.strNomeRef;

            long lIDBanco=parRegOrgPasseEdicaoSeq.lIDBanco;
            int iTagPosition=parRegOrgPasseEdicaoSeq.iTagPosition;

            // The previous-state record goes in empty; with opCTE_RECARREGA_MAIS_REFRESH the
            // copy-down step that would read it is not run.
            TRegRBE RegRBeAtual_NaoUtilizado=new TRegRBE();
            // Returns true only in the conferência type, where the full reload from SQLite has
            // already happened. In any other type it only requeried and notified, returned false,
            // and the full reload runs here as well.
            boolean bCopiouDados=FinalizaEdicaoReferenciaJahRequeryERefresh(lIDBanco,RegRBE,EnumOperacaoFinalizarEdicaoRBE.opCTE_RECARREGA_MAIS_REFRESH,RegRBeAtual_NaoUtilizado,iTagPosition);
            if (!bCopiouDados) // Ainda nao recarregou, entao recarrega aqui
              {RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
              }
            // After a save the sequence step runs whatever the reload path was.
            ExecutaPassoAtualTelaSePrecisarIncCntPasso(parRegOrgPasseEdicaoSeq);
            }
          }
          );
      }
      catch (Exception e)
        {}
  }

  /**
   * Builds a new PopupEditaTulipa on every call and opens it on the row at iTagPosition. On OK it
   * writes the edited fields and images to the database, then reloads and recalculates. If popup
   * construction fails, an error dialog is shown and the method returns; other exceptions are
   * ignored.
   */
  public
  void IniciaPopupEditaTulipaEDados(final TRegOrgPasseEdicaoSeq parRegOrgPasseEdicaoSeq, boolean bForceNovo , EnumComoAbreEditorTulipa parQualEditorTulipa)
  {
    try
      {
      Cursor TagRefedetada=(Cursor)(MainActivity.UiVw.listViewRoadBook.getItemAtPosition(parRegOrgPasseEdicaoSeq.iTagPosition));
      // Logs the cursor values and the parameter record on entry, before the popup is built.
      dbManagerRBE.DebugCursorValuesCuidadoAchoQueMudaPos(TagRefedetada,"IniciaPopupEditaTulipaEDados ENTRADA");
      parRegOrgPasseEdicaoSeq.ToLog("IniciaPopupEditaTulipaEDados ENTRADA");

      try
        {popupEditaTulipa=new PopupEditaTulipa(this,dbManagerLibOrg,dbManagerRBE,displayMetrics,UiVw);}
      catch (Exception e)
        {Dlgs.ShowErro(this,"Falha cria\u00e7\u00e3o de Popup do popupEditaTulipa",null);
         return;
         }

        TRegBordaCfg RegBordaCfg=new TRegBordaCfg();

        // Decoded from resources on every call and handed to the popup as bmpVaziaBox.
        Bitmap bmpVaziaBox= BitmapFactory.decodeResource(getResources(), br.com.talverel.navtotemr2.R.drawable.img_quadrado_mini_1px_branco);

        boolean bExisteFila=RegPassoTelaOrg.isSequenciaTelaAtivado();

        popupEditaTulipa.showPopUp(displayMetrics,RegBordaCfg,bmpVaziaBox,bForceNovo,TagRefedetada,bExisteFila,parQualEditorTulipa,
                                   new OnPopupEditaTulipaListener()
          {
          // Same continue path as the sigla popup: requery, notify the adapters, then run the
          // sequence step.
          @Override public void onFinalizouComContinua()
            {
            RBE_RequerySemRefresh();
            ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
            ExecutaPassoAtualTelaSePrecisarIncCntPasso(parRegOrgPasseEdicaoSeq);
            }
            @Override public void onFinalizouComCancela()
            {
             AbortaSequenciaTela();
            }
          @Override public void onDismiss()
            {}
            // Plays the alarm sound first, then plays the audio for the row where the popup's
            // cursor is positioned.
            @Override public void onClickAudio(Cursor parTagCursorPosicionado)
            {
            Som.playSound(Sounds.ALARME_F_1G);
            PlayAudioOnTagPosition(parTagCursorPosicionado.getPosition());
            }
            @Override
            public void onClickFoto(Cursor parTagCursorPosicionado)
            {
             Som.playSound(Sounds.BEEP);
             ShowErro_ViaHandler("Funcao n\u00e3o existe.");
            }
            // bRecalcular - Se verdadeiro, grava o numero do WPT como ultimo gravado
            @Override public void onOkEditaTulipa(final TRegEditaTulipaResult RegEditaTulipaResult, boolean bRecalcular)
            {
            // The WPT number is stored before the record is built, whether or not the later update
            // succeeds.
            if (bRecalcular)
              {dbManagerRBE.setiUltimoWptGravado(RegEditaTulipaResult.iNumWPT);
               }

            // Prepara dados para gravação no RoadBook
            int iBooleanZera;
            int iBooleanAfer;
            TRegRBE RegRBE=new TRegRBE();

            RegRBE.strRBE_OBSERVACAO=RegEditaTulipaResult.strObs;
            RegRBE.str_NOME_REF     =RegEditaTulipaResult.strNomeRef;
            RegRBE.iPC_NUM_DIGITADO=RegEditaTulipaResult.iNumPC;
            RegRBE.iWPT_NUM_DIGITADO=RegEditaTulipaResult.iNumWPT;

            // The free-hand image columns for this row id are cleared in the database before the
            // update. New images from bmpFixaValida or bmpFixaDescarte are then written by that
            // update.
            if (RegEditaTulipaResult.bApagouCoisas)
              {dbManagerRBE.updateImg_Mao_Livre_Valido_Apagar_Null(RegEditaTulipaResult.lIDBanco);
              }

            RegRBE.iTipoTrc=RegEditaTulipaResult.iTipoTrc;
            RegRBE.iVelMedia_1Casa=RegEditaTulipaResult.iVelMedia_1Casa;
            RegRBE.iTdl_Tnt_Cent=RegEditaTulipaResult.iTdl_Tnt_Cent;
            RegRBE.iCurecaQtde=RegEditaTulipaResult.iCurecaQtde;
            RegRBE.iHODOM=RegEditaTulipaResult.iHodom;
            RegRBE.dRBE_CONF_KM_APARENTE_DECIMAL=RegEditaTulipaResult.dRBE_CONF_KM_APARENTE_DECIMAL;

            RegRBE.vet_RBE_TULIPA_IMG_GIF_CRIPTO=RegEditaTulipaResult.vet_RBE_TULIPA_IMG_GIF_CRIPTO;
            RegRBE.vet_RBE_TULIPA_IMG_VETOR=RegEditaTulipaResult.vet_RBE_TULIPA_IMG_VETOR;

            // Converte os booleanos em 0/1
            iBooleanAfer=0;if (RegEditaTulipaResult.bAfer) {iBooleanAfer=1;}
            iBooleanZera=0;if (RegEditaTulipaResult.bZera) {iBooleanZera=1;}

            RegRBE.iBooleanAfer=iBooleanAfer;
            RegRBE.iBooleanZera=iBooleanZera;
            // The reminder shows only when the apparent-km counter is not zero. For example, with
            // a zero counter and bZera set, no message appears.
            if (RegEditaTulipaResult.bZera)
              {if (RegDados.getRegTrcKmAparente().getiKmAparente()!=0)
                  {MessageBox("Lembre-se de zerar o hod\u00f4metro");
                  }
              }

            RegRBE.REG_MODIFICADOR_A=RegEditaTulipaResult.REG_MODIFICADOR_A;
            RegRBE.REG_MODIFICADOR_B=RegEditaTulipaResult.REG_MODIFICADOR_B;
            RegRBE.REG_MODIFICADOR_C=RegEditaTulipaResult.REG_MODIFICADOR_C;

            // Two PNG copies at quality 100: the full bitmap, and one resized to 200x200 for the
            // _WIN field.
            if (RegEditaTulipaResult.bmpFixaValida!=null)
              {// Salva a imagem grande
               RegRBE.vet_RBE_IMG_MAO_LIVRE_VALIDO=BmpUtils.BitmapToByteArray_PNG(RegEditaTulipaResult.bmpFixaValida ,100);

               // Salva a imagem reduzida
               Bitmap bmpMiniImagemValido= BmpUtils.getResizedBitmap(RegEditaTulipaResult.bmpFixaValida,200,200);
               RegRBE.vet_RBE_IMG_MAO_LIVRE_VALIDO_WIN=BmpUtils.BitmapToByteArray_PNG(bmpMiniImagemValido,100);
              }

            // With no discard bitmap the field keeps the TRegRBE default.
            if (RegEditaTulipaResult.bmpFixaDescarte!=null)
              {RegRBE.vet_RBE_IMG_MAO_LIVRE_DESCARTE=BmpUtils.BitmapToByteArray_PNG(RegEditaTulipaResult.bmpFixaDescarte,100);
              }

            long lIDBanco=parRegOrgPasseEdicaoSeq.lIDBanco;
            int iTagPosition=parRegOrgPasseEdicaoSeq.iTagPosition;
            // Passed in empty. With RECALCULO in the conferência type,
            // CopiaDadosParaBaixoSePrecisar receives this empty record as the previous state.
            TRegRBE RegRBE_EstadoAnterior=new TRegRBE();
            // The return value is ignored because RECALCULO already reloads in every branch. In
            // conferência it does the full reload; otherwise it requeries and notifies.
            FinalizaEdicaoReferenciaJahRequeryERefresh(lIDBanco,RegRBE,EnumOperacaoFinalizarEdicaoRBE.opCTE_RECARREGA_MAIS_RECALCULO,RegRBE_EstadoAnterior,
                                        iTagPosition);

              ExecutaPassoAtualTelaSePrecisarIncCntPasso(parRegOrgPasseEdicaoSeq);
            }
          }
          );
        }
      catch (Exception e)
        {}
  }

  /**
   * Reads only the type, TNT/TDL and average-speed columns from the cursor's current row, looked
   * up by column name. All other fields keep their defaults, so the cursor must already be on a
   * row.
   */
  private TRegRBE CapturaRegRBEOriginalParaComparacao(Cursor parRegRBECursor)
  {
    TRegRBE RegRBE=new TRegRBE();

    int iQualCampo;

    iQualCampo=parRegRBECursor.getColumnIndex("RBE_TRC_TIPO");
    RegRBE.iTipoTrc=parRegRBECursor.getInt(iQualCampo);
    iQualCampo=parRegRBECursor.getColumnIndex("RBE_TRC_TNT_TDL_CENT");
    RegRBE.iTdl_Tnt_Cent=parRegRBECursor.getInt(iQualCampo);
    iQualCampo=parRegRBECursor.getColumnIndex("RBE_TRC_VEL_MEDIA_1_CASA");
    RegRBE.iVelMedia_1Casa=parRegRBECursor.getInt(iQualCampo);

   return RegRBE;
  }

  /**
   * Always writes the record first, then decides how to reload. Example: RECALCULO in conferência
   * means update, copy down, full reload from SQLite, return true. The same call in another type
   * means update, requery, notify the adapters, return false.
   */
  private boolean FinalizaEdicaoReferenciaJahRequeryERefresh(long parIdbanco,
                                                             TRegRBE parRegRBE_EstadoAtual,
                                                             EnumOperacaoFinalizarEdicaoRBE parOperacao,
                                                             TRegRBE parRegRBE_EstadoAnterior,
                                                             int parTagPosition)
  {
   boolean bRecarregaPraRam=false;
   boolean bRecalcula=false;

   // Grava no banco
   dbManagerRBE.update(parIdbanco,parRegRBE_EstadoAtual);

   // Any other operation leaves both flags false and falls through to requery plus notify.
   switch (parOperacao)
     {case opCTE_RECARREGA_MAIS_REFRESH:
        {bRecarregaPraRam=true;
         bRecalcula=false;
         break;
         }
      case opCTE_RECARREGA_MAIS_RECALCULO:
        {bRecarregaPraRam=true;
         bRecalcula=true;
         break;
         }
      default:
        {break;}
     }

   if (bRecarregaPraRam==true)
     {if(Model.getPreferences().getOpTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA))
        {// So para conferencia
        if (bRecalcula)
          {mDBOperacaoControl.CopiaDadosParaBaixoSePrecisar(dbManagerRBE,parRegRBE_EstadoAnterior,parRegRBE_EstadoAtual,parTagPosition);}
        RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
        return true;
        }
      else
        {RBE_RequerySemRefresh();
         ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();}
      }
    else  // Recarrega RBE
     {RBE_RequerySemRefresh();
      ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
     }
   return false;
  }

  private void IniciaPopupFoto(final Cursor parTagCursorPosicionado)
  {
    try
      {
      try
        {popupFotoViewer=new PopupFotoViewer(this,dbManagerRBE,displayMetrics);}
      catch (Exception e)
        {Dlgs.ShowErro(this,"Falha cria\u00e7\u00e3o de Popup do popupFotoViewer",null);
         return;}

       TRegBordaCfg RegBordaCfg=new TRegBordaCfg();
        popupFotoViewer.showPopUp(displayMetrics,
                                  RegBordaCfg,
                                  parTagCursorPosicionado,
                                  new OnFotoViewerListener()
          {
          @Override public void onDismiss()
            {}
          }
          );
        }
      catch (Exception e)
        {}
  }

  /**
   * Posts code 26 with both integers for the main-thread handler to apply.
   */
  private void ListRBE_SetTopPosition_ViaHandler(final int parPrimeiroItemSuperior, int position)
  {
    sendMsg_What_Tipo_ExtraInt_ParaMainUI(26,parPrimeiroItemSuperior,position);
  }

  /**
   * Posts code 29 with -1 as the type.
   */
  private void RefreshRoadBook_ComPosicionamento_ViaHandler()
  {
   sendMsg_What_Tipo_ParaMainUI(29,-1);
  }
  /**
   * Uses a fixed distance of 10.
   */
  private void RefreshRoadBook_ComPosicionamento_ExecucaoDireta()
  {
   ListRBE_Posiciona_DeAcordoCom_TipoProva_ComRefresh_ExecucaoDireta(10);
  }

  /**
   * Chooses which row to bring to the top. parDistSubir is passed through as position, but
   * ListRBE_SetTopPosition_ExecucaoDireta only uses the first index in setSelection.
   */
  private void ListRBE_Posiciona_DeAcordoCom_TipoProva_ComRefresh_ExecucaoDireta(int parDistSubir)
  {
    EnumTipoProva OpTipoProvaEdit=Model.getPreferences().getOpTipoProva();
    EnumRBEstado OpRBEstado_Atual;

    // Regularidade/velo types: NAVEGACAO uses the navigation top index. Both pointer states use
    // the APONTADOR top index. Voice marking uses its own index, or only refreshes when that index
    // is -1. Any other state only refreshes.
    switch (OpTipoProvaEdit )
     {case CTE_PROVA_REGULARIDADEx:
      case CTE_PROVA_VELO      :
        {
        OpRBEstado_Atual=RB.getOpRBEstadoAtual();

        if (OpRBEstado_Atual.equals(EnumRBEstado.NAVEGACAO))
          {
          ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_ExecucaoDireta(RB.getIndiceTopo_NAVEGACAOx(),parDistSubir);
          break;}

        if (OpRBEstado_Atual.equals(EnumRBEstado.REF_PONTEIRO_BOTOEIRA))
          {ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_ExecucaoDireta(RB.getIndiceTopo_APONTADOR(),parDistSubir);
           break;}

        if (OpRBEstado_Atual.equals(EnumRBEstado.AFERIR_PONTEIRO_BOTOEIRA))
          {ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_ExecucaoDireta(RB.getIndiceTopo_APONTADOR(),parDistSubir);
           break;}

          if (OpRBEstado_Atual.equals(EnumRBEstado.MARCACAO_SELECAO_VOZ))
            {
            if (RB.getIndiceTopo_MARCACAO_VOZ()==-1)
              {ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
                }
             else
               {ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_ExecucaoDireta(RB.getIndiceTopo_MARCACAO_VOZ(),parDistSubir);
                }
          break;}

          ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
          break;
        }
       // Levantamento type: manual move goes to the pointer's top index; every other state jumps
       // to the last row.
       case CTE_PROVA_ORG_LEVANTAMENTO   :
            {OpRBEstado_Atual=RB.getOpRBEstadoAtual();

             if (OpRBEstado_Atual.equals(EnumRBEstado.MOVE_MANUAL))
               {ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_ExecucaoDireta(RB.getRegRBIndice_APONTADOR().getiIndiceTopo(),parDistSubir);
                break;}

             ListRBE_GotoBottom_ComRefresh_SetaSelectedTotem_ExecucaoDiretax(parDistSubir);
             break;}
       // Conferência type: the navigation top comes from RegDados rather than RB; manual move uses
       // the RB pointer; anything else only refreshes.
       case CTE_PROVA_ORG_CONFERENCIA    :
             {OpRBEstado_Atual=RB.getOpRBEstadoAtual();

              if (OpRBEstado_Atual.equals(EnumRBEstado.NAVEGACAO))
                 {
                ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_ExecucaoDireta(RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceTopo(),parDistSubir);
                break;
                 }

              if (OpRBEstado_Atual.equals(EnumRBEstado.MOVE_MANUAL))
                  {
                  ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_ExecucaoDireta(RB.getRegRBIndice_APONTADOR().getiIndiceTopo(),parDistSubir);
                  break;}

             ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
             break;
            }

        // Other types neither refresh nor move the list.
        default:
          {
          break;
          }
       }
  }

  /**
   * Notifies the adapters before moving, so setSelection acts on the current data.
   */
  private void ListRBE_Posiciona_No_IndiceDoTopo_ComRefresh_ExecucaoDireta(final int parPrimeiroItemSuperior, int position)
  {
    ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();

    ListRBE_SetTopPosition_ExecucaoDireta(UiVw.listViewRoadBook,parPrimeiroItemSuperior,position);
  }

    private void ListRBE_SetTopPosition_ExecucaoDireta(final ListView listViewRoadBook,
                                                       final int parPrimeiroItemSuperior,
                                                       int position)
    {
      // ListView.setSelection scrolls the list to this row.
      listViewRoadBook.setSelection(parPrimeiroItemSuperior);
  }

    private void ListRBE_TravaList_E_SetTopPosition_ViaHandler(ScrollDisabledListView parList,
                                                               final int parDelay_ms)
    {
      // Posts the navigation top index, with parDelay_ms as the second integer of the code 26
      // message; parList is not read.
      ListRBE_SetTopPosition_ViaHandler(MainActivity.RegDados.getRegRBIndice_NAVEGACAOx().getiIndiceTopo(),parDelay_ms);
  }

    // Executado na mesma thread em que a lista foi criada
  private void ListTodas_Set_SelectedItemTotem_ComRefresh_ExecucaoDiretax(final int parClickQualIndex)
      {
        // Clicks that arrive before onCreate finishes are dropped.
        if (bOnCreateFinalizado==false)
          {// ignora , tentar clicar na lista antes de finalizar OnCreate !!!
          return;
          }

        // Only competitor or production flavors mark the selected row in the RAM adapter;
        // otherwise the list is only refreshed.
        if (FlavorUtils.isSoftCompetidor_Ou_Producao())
          {RoadBookRamAdapter.setiItemPosition_SelectedTotem(parClickQualIndex);
          }

      ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
    }

  private void ListRBE_RefreshVidro_RBE_ViaHandler()
  {
    // Same guard as for selection: before onCreate finishes, no refresh message is posted.
    if (bOnCreateFinalizado==false)
      {return;}

    sendMsg_What_Tipo_ParaMainUI(25,-1);
  }

private void ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta()
  {
  // Each adapter is notified only if it exists; when both are null this does nothing.
  if (customAdapterRBE!=null)
    {// Ignora se nao tiver o adaptador criado
     customAdapterRBE.notifyDataSetChanged();
    }
  if (RoadBookRamAdapter!=null)
    {// Ignora se nao tiver o adaptador criado
     RoadBookRamAdapter.notifyDataSetChanged();
    }
  }

    private void ListRBE_GotoBottom_ComRefresh_SetaSelectedTotem_ExecucaoDiretax(final int parDistSubir)
      {// Sinaliza o totem selecionado
       // Marks the last row as the selected totem with 100 as the second argument. On an empty
       // list the index passed is -1.
       if (customAdapterRBE!=null)
         {customAdapterRBE.setiItemPosition_SelectedTotem(UiVw.listViewRoadBook.getCount()-1,100);}

       // Scrolls to the same last row; parDistSubir is passed through as position.
       ListRBE_SetTopPosition_ExecucaoDireta(UiVw.listViewRoadBook,UiVw.listViewRoadBook.getCount()-1,parDistSubir);
    }

    /**
     * Each Show*_ViaHandler posts its text under its own code (80, 115, 21, 79, 81, 83, 84, 106),
     * so callers off the main thread can show messages.
     */
    private void ShowErro_ViaHandler(String parMsg)
    {sendMsg_What_Obj_ParaMainUI(80,parMsg);}

    @SuppressWarnings("unused")
    private void ShowOkVerde_ViaHandler(final String parMsg)
    {sendMsg_What_Obj_ParaMainUI(115,parMsg);}

  private void ShowToastUser_ViaHandler(final String Msg)
  {sendMsg_What_Obj_ParaMainUI(21,Msg);}

  private void ShowMessage_ViaHandler(final String Msg)
  {sendMsg_What_Obj_ParaMainUI(79,Msg);}


  private void ShowTemporizado_Verde_ViaHandler(final String Msg)
  {sendMsg_What_Obj_ParaMainUI(81,Msg);}

  private void ShowTemporizado_User_ViaHandler(final String Msg)
  {sendMsg_What_Obj_ParaMainUI(83,Msg);}

  private void ShowTemporizado_Erro_ViaHandler(final String Msg)
    {sendMsg_What_Obj_ParaMainUI(84,Msg);}


    private void ShowTemporizado_Verde_Meio_ViaHandler(final String Msg)
    {sendMsg_What_Obj_ParaMainUI(106,Msg);}

}
