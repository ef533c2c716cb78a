/*
 * Main screen of the road-book organizer: it copies tulipa images from the library list into the
 * selected road-book row, inserts reference and waypoint rows at the current odometer reading, and
 * chains editors into an automatic sequence. Inserts go through
 * InsereOuApenda_ComRequery_ComRefresh, which either appends (survey mode) or places the row
 * between two neighbours by Order_ID, renumbering them when no gap is left. After each database
 * change the cursors are re-queried and RAM data reloaded, so list positions and mListaAllObjects
 * match the SQLite rows. The static RegDados, UiVw and mHodomControl are shared with other code,
 * and RegPassoTelaOrg holds the state of the editor sequence across calls.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import br.com.talverel.CronoDb.DBAppTotemUtils;
import br.com.talverel.CronoDb.DBOperacaoUtils;
import br.com.talverel.CronoDb.LibOrgCustomCursorAdapter;
import br.com.talverel.CronoDb.LibOrgDBManager;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRegRBE;
import br.com.talverel.CronoDbRam.RBE_RAM_Data;
import br.com.talverel.CronoDbRam.TRegCamposRBE;
import br.com.talverel.OrgFiltroLib.EnumFiltroTulipaSentido;
import br.com.talverel.OrgFiltroLib.EnumFiltroTulipaTipo;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.bean.TRegOrgPasseEdicaoSeq;
import br.com.talverel.appTotemBase.calculos.TCalculoUtils;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumOrgMenuConfiguravel;
import br.com.talverel.cteIniFile.EnumOrgPmmMaisQualVel;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libSom.EnumTipoTeclado;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libnaveroad.packToken.EnumOrigemChecarModoNum;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;
import java.util.ArrayList;

/**
 * Activity = Tela
 * Esta eh a tela principal
 */
public class MainActivity extends Activity {
	/**
	 * Shared measured data (current object index, measured and instant speed, apparent km) that
	 * the insert paths read and, for average speed, reset.
	 */
	public static TRegDados RegDados;
	public static TelaUIRam UiVw;
	/**
	 * Odometer source used both to fill captures and to stamp waypoint data onto new rows.
	 */
	public static HodomController mHodomControl;
	private RoadBookController RB;
	private LibOrgCustomCursorAdapter customAdapterLibOrg;
	private RBECustomCursorAdapter customAdapterRBE;
	private LibOrgDBManager dbManagerLibOrg;
	private RBEDBManager dbManagerRBE;
	private Context mContext;
	private DBOperacaoUtils mDBOperacaoControl;
	/**
	 * State of the automatic editor sequence; it is active from iniciaProcessoTelax until
	 * limpaDados, and its step counter advances only in
	 * ExecutaPassoAtualTelaSePrecisarIncCntPasso.
	 */
	TRegPassoTelaOrg RegPassoTelaOrg = new TRegPassoTelaOrg();
	/**
	 * RAM copy of all road-book rows, indexed like the road-book list; renumbering reads neighbour
	 * Order_IDs from it, so it must be reloaded after each insert.
	 */
	private ArrayList<TRegCamposRBE> mListaAllObjects = new ArrayList<>();
	// Filtro Aplicado as tulipas (Biblioteca)
	private EnumFiltroTulipaSentido mOpFiltroTulipaSentido = EnumFiltroTulipaSentido.CTE_tulipa_sentido_TODOS;
	private EnumFiltroTulipaTipo mOpFiltroTulipaTipo = EnumFiltroTulipaTipo.CTE_tipo_tulipa_TODOS;

	// ======================================================//
	// Copia a tulipa da biblioteca para a referencia selecionada do RoadBook
	// ======================================================//
	public void CopiaImagemLibOrgParaRoadBook(boolean bForcaTroca, int iPosicaoLib) throws Exception {
		// bForcaTroca true overwrites an existing tulipa in the selected row; false refuses with a
		// failure sound and message and changes nothing.
		Cursor cursorLib = (Cursor) UiVw.listViewLibOrg.getItemAtPosition(iPosicaoLib);
		byte[] imgTulipa = cursorLib.getBlob(cursorLib.getColumnIndex("LIB_TULIPA_IMG"));
		byte[] imgTulipaVetor = cursorLib.getBlob(cursorLib.getColumnIndex("LIB_TULIPA_IMG_VETOR"));
		int iPosSelecionada = customAdapterRBE.getiItemPosition_SelectedTotem();
		if (RBEDBManager.RBE_TULIPA_IMG_Exists((Cursor) customAdapterRBE.getItem(iPosSelecionada)) && !bForcaTroca) {
			Som.PlayEvento(EnumTipoTeclado.opFalhaOperacao);
			MessageBox("J\u00e1 existe Tulipa na refer\u00eancia #" + (iPosicaoLib + 1)
					+ "\nPara trocar a tulipa APERTE E SEGURE na tulipa da biblioteca.");
			return;
		}
		// getItem acima posiciona o cursor do adapter na referencia selecionada
		Cursor cursorRBE = customAdapterRBE.getCursor();
		// The row is updated by its database _id rather than by list position, since the list is
		// re-queried right after.
		long idBanco = cursorRBE.getInt(cursorRBE.getColumnIndex("_id"));
		TRegRBE rbe = new TRegRBE();
		rbe.vet_RBE_TULIPA_IMG_GIF_CRIPTO = imgTulipa;
		rbe.vet_RBE_TULIPA_IMG_VETOR = imgTulipaVetor;
		dbManagerRBE.update(idBanco, rbe);
		// The re-query does nothing outside the organizer flavor; otherwise it swaps in a fresh
		// cursor so the new image shows.
		RBE_RequerySemRefresh();
		ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
		// Incrementa o contador de uso da tulipa na biblioteca
		int iContadorUso = cursorLib.getInt(cursorLib.getColumnIndex("LIB_CONTADOR_USO")) + 1;
		long idBancoLib = LibOrgDBManager.getIDBanco_Na_Tabela_Position_Atual(cursorLib,
				"inc counter");
		dbManagerLibOrg.update_Contador(idBancoLib, iContadorUso);
		// Reloading with the current filters makes the new usage count visible; the list is reset
		// to its first entry.
		refreshLibOrg_Filtra(mOpFiltroTulipaTipo, mOpFiltroTulipaSentido);
		Som.playSound(Sounds.ALARME_C_2MR);
	} // Fim do CopiaImagemLibOrgParaRoadBook //

	/**
	 * Returns null, without touching the adapter, when not the organizer flavor or when the query
	 * yields no cursor; the caller here ignores the result.
	 */
	private Cursor RBE_RequerySemRefresh() {
		if (!FlavorUtils.isSoftOrganizadorx()) {
			return null;
		}
		Cursor cursor = dbManagerRBE.fetchNovoQueryALL_Last();
		if (cursor == null) {
			return null;
		}
		RBECustomCursorAdapter customAdapterRBE = this.customAdapterRBE;
		if (customAdapterRBE != null) {
			customAdapterRBE.changeCursor(cursor);
		}
		return cursor;
	} // Fim do RBE_RequerySemRefresh //

	// ======================================================//
	// Aplica os filtros de tipo e sentido na biblioteca de tulipas
	// ======================================================//
	private void refreshLibOrg_Filtra(EnumFiltroTulipaTipo tipo, EnumFiltroTulipaSentido sentido) {
		String sWhere;
		if (tipo.equals(EnumFiltroTulipaTipo.CTE_tipo_tulipa_TODOS)) {
			sWhere = null;
		} else {
			sWhere = "(LIB_TULIPA_TIPO=" + tipo.getiValorEmBanco() + ")";
		}
		if (!sentido.equals(EnumFiltroTulipaSentido.CTE_tulipa_sentido_TODOS)) {
			String sWhereSentido = "(LIB_TULIPA_SENTIDO=" + sentido.getiValorEmBanco() + ")";
			if (sWhere == null) {
				sWhere = sWhereSentido;
			} else {
				sWhere = sWhere + " and " + sWhereSentido;
			}
		}
		Cursor cursor = dbManagerLibOrg.QyeryFromWhere_Order_ContadorUso_First(sWhere);
		customAdapterLibOrg.changeCursor(cursor);
		customAdapterLibOrg.notifyDataSetChanged();
		UiVw.listViewLibOrg.setSelection(0);
		customAdapterLibOrg.notifyDataSetChanged();
		customAdapterLibOrg.notifyDataSetInvalidated();
	} // Fim do refreshLibOrg_Filtra //

	/**
	 * Any failed token check ends the call before the waypoint number is consumed.
	 */
	private void InserirPC_ComSom(TRegBotaoECaptura captura, int iIndiceObj) throws Throwable {
		Som.playSound(Sounds.ALARME_E_2F);
		if (!ChecaToken_ORG("InserirPC_ComSom_A", EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK, true).isbOk()) {
			return;
		}
		if (!ChecaToken_ORG("InserirPC_ComSom_B", EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK, true).isbOk()) {
			return;
		}
		SaiModoManualSePuder();
		TRegRBE rbe = new TRegRBE();
		rbe.iTIPO_REGISTRO = 2;
		// Waypoint numbers follow on from the last one recorded, e.g. last 7 gives 8, and the
		// counter is saved before the insert so the next call continues from it.
		rbe.iWPT_NUM_DIGITADO = dbManagerRBE.getiUltimoWptGravado() + 1;
		dbManagerRBE.setiUltimoWptGravado(rbe.iWPT_NUM_DIGITADO);
		// iIndiceObj - 1 makes the row go just before the object at iIndiceObj.
		InsereOuApenda_ComRequery_ComRefresh(captura.getRegCapture().getdHodomAcumulado(),
				RegDados.getRegTrcKmAparente().getiKmAparente(), rbe, iIndiceObj - 1, true, -1.0);
	} // Fim do InserirPC_ComSom //

	/**
	 * Returns true only when it left manual move mode by restarting navigation.
	 */
	private boolean SaiModoManualSePuder() {
		if (RB.getOpRBEstadoAtual().equals(EnumRBEstado.MOVE_MANUAL)) {
			RB.Estado_INICIAR_NAVEGACAO();
			ShowToastUser_ViaHandler("Modo Manual abortado!");
			return true;
		}
		return false;
	} // Fim do SaiModoManualSePuder //

	// ======================================================//
	// Levantamento: apenda no fim; senao insere antes da referencia da vez
	// ======================================================//
	private long InsereOuApenda_ComRequery_ComRefresh(double dHodomAcumulado, int iHODOM, TRegRBE rbe, int iIndRef,
			boolean bRenumeraSePrecisar, double dNaoUsado) {
		// Survey mode always appends (Order_ID -1) and jumps the list to the bottom; other modes
		// insert between the references at iIndRef and iIndRef + 1 and take speed, time and
		// section type from the one at iIndRef.
		DBAppTotemUtils.CapturaWpt(rbe, mHodomControl);
		rbe.iVELO_INST = RegDados.getiVelInst();
		long idInserido;
		if (Model.getPreferences().getOpTipoProva().equals(EnumTipoProva.CTE_PROVA_ORG_LEVANTAMENTO)) {
			rbe.iHODOM = iHODOM;
			idInserido = dbManagerRBE.insert(rbe, -1);
			RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
			ListRBE_GotoBottom_ComRefresh_SetaSelectedTotem_ExecucaoDiretax(5);
		} else {
			int iIndRefSeguinte = iIndRef + 1;
			rbe.iVelMedia_1Casa = LibERoadFacade.getRegRef(iIndRef).getiVel_1Casa();
			rbe.iTdl_Tnt_Cent = LibERoadFacade.getRegRef(iIndRef).getiTmp_Tdl_Tnt_Cent();
			rbe.iTipoTrc = LibERoadFacade.getRegRef(iIndRef).getiTrcTipo();
			double dDeltaKmConf = RegDados.getiDeltaKmConf_x_KmReal();
			// Above 999989.0 the integer odometer is kept as is; otherwise the fraction lost by
			// TruncaHodometro is added to the apparent km and the conference delta is subtracted,
			// e.g. iHODOM 1500 with 1200.75 truncated to 1200 stores 1500.75 as decimal apparent
			// km.
			if (TCalculoUtils.Double_A_Maior_B(dDeltaKmConf, 999989.0)) {
				rbe.iHODOM = iHODOM;
				rbe.dRBE_CONF_KM_APARENTE_DECIMAL = iHODOM;
			} else {
				double dHodomTruncado = TCalculoUtils.TruncaHodometro(dHodomAcumulado);
				double dKmAparenteDecimal = rbe.dRBE_CONF_KM_APARENTE_DECIMAL = iHODOM + (dHodomAcumulado - dHodomTruncado);
				rbe.iHODOM = TCalculoUtils.TruncaHodometro(dKmAparenteDecimal - dDeltaKmConf);
			}
			// Order ID no meio das duas referencias vizinhas
			int iOrderAnterior = LibERoadFacade.getRegRef(iIndRef).getiOrder_ID();
			int iOrderSeguinte = LibERoadFacade.getRegRef(iIndRefSeguinte).getiOrder_ID();
			// Halving each side before adding keeps the sum from overflowing int; e.g. 100 and 200
			// give 150, but 5 and 6 give 2 + 3 = 5, equal to the lower neighbour, which triggers
			// renumbering below.
			int iOrderNovo = iOrderAnterior / 2 + iOrderSeguinte / 2;
			idInserido = dbManagerRBE.insert(rbe, iOrderNovo);
			// The reference that followed the new row becomes the last one checked, keeping the
			// current reference after the inserted line.
			RegDados.getRegDadosOrg().setiIndUltimoObjConferidoxx(iIndRefSeguinte);
			Dlgs.ToastShort("Linha criada antes da refer\u00eancia da vez!");
			RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
			// Sem espaco entre os Order ID vizinhos: renumera
			if (bRenumeraSePrecisar && (iOrderAnterior == iOrderNovo || iOrderSeguinte == iOrderNovo)) {
				// Renumbering reads mListaAllObjects, so it must run after the reload above.
				RenumeraOrderID_IndInserido(RegDados.getiIndiceObjAtual());
			}
		}
		return idInserido;
	} // Fim do InsereOuApenda_ComRequery_ComRefresh //

	// ======================================================//
	// Redistribui os Order ID entre as referencias vizinhas ao indice inserido
	// ======================================================//
	private void RenumeraOrderID_IndInserido(int iIndInserido) {
		if (!FlavorUtils.isSoftOrganizadorx()) {
			return;
		}
		RBE_RAM_Data.Debug_ListaCamposRBE("RenumeraOrderID_IndInserido", mListaAllObjects, "Renum");
		// Only entries with iWin_ID > -1 count as neighbours; the search goes back from the
		// inserted index and gives -1 if it runs off the start.
		int iIndAnterior = iIndInserido - 1;
		int iOrderPosterior;
		int iOrderAtual;
		// Procura para tras a referencia valida anterior
		while (true) {
			iOrderPosterior = -1;
			if (iIndAnterior < 0) {
				iIndAnterior = -1;
				iOrderAtual = -1;
				break;
			}
			if (mListaAllObjects.get(iIndAnterior).iWin_ID > -1) {
				iOrderAtual = mListaAllObjects.get(iIndAnterior).iOrder_ID;
				break;
			}
			iIndAnterior--;
		}
		// Procura para frente a referencia valida posterior
		int iIndPosterior = iIndInserido;
		while (true) {
			iIndPosterior++;
			// The last list entry is never taken as the upper neighbour: reaching it leaves
			// iIndPosterior at -1 and nothing is renumbered.
			if (iIndPosterior >= mListaAllObjects.size() - 1) {
				iIndPosterior = -1;
				break;
			}
			if (mListaAllObjects.get(iIndPosterior).iWin_ID > -1) {
				iOrderPosterior = mListaAllObjects.get(iIndPosterior).iOrder_ID;
				break;
			}
		}
		if (iIndPosterior > 0 && iIndAnterior >= 0) {
			// Spreads the gap evenly, e.g. lower neighbour at index 3 with order 100 and upper at
			// index 6 with order 130 gives step 10, so indices 4 and 5 get 110 and 120.
			int iPasso = (iOrderPosterior - iOrderAtual) / (iIndPosterior - iIndAnterior - 1 + 1);
			while (++iIndAnterior < iIndPosterior) {
				iOrderAtual += iPasso;
				// getItem moves the adapter cursor to that row so its _id can be read.
				Cursor item = (Cursor) customAdapterRBE.getItem(iIndAnterior);
				long idBanco = item.getInt(item.getColumnIndex("_id"));
				item.getInt(item.getColumnIndex("RBE_HODOMETRO"));
				dbManagerRBE.update_OrderID_Droid(idBanco, iOrderAtual);
			}
			// One reload after all updates brings RAM data and lists in line with the new order.
			RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
		}
	} // Fim do RenumeraOrderID_IndInserido //

	private void PreparaEdicaoFromClickListViewTagPosition(int iPosicao, EnumOrgMenuConfiguravel configuravel, String sOrigem) {
		try {
			Cursor itemAtPosition = (Cursor) UiVw.listViewRoadBook.getItemAtPosition(iPosicao);
			long idBanco = itemAtPosition.getInt(itemAtPosition.getColumnIndex("_id"));
			// Clearing the sequence state first ends any running automatic sequence before the
			// configured editor runs for the clicked row.
			RegPassoTelaOrg.limpaDados();
			TRegOrgPasseEdicaoSeq seq = new TRegOrgPasseEdicaoSeq(true, iPosicao, false, RegDados.getiVelMediaMedida(), idBanco);
			ExecutaFuncao_FuncaoID(configuravel.getOpFuncaoID(), false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO,
					null, seq);
		} catch (Exception e) {
			Dlgs.ToastShort(mContext, "Erro Init Editor Ori=" + sOrigem + "/" + e.getMessage());
		}
	} // Fim do PreparaEdicaoFromClickListViewTagPosition //

	private void IniciaSequenciaAuto_SePuder_POS_INSERT_PreparaEdicaoComIDBanco(boolean bIniTrc, long idBanco, String sOrigem) {
		try {
			if (IniciaSequanciaAutomaticaDeEditores_SePuder(false)) {
				// A fresh query is needed because the inserted row is not in the adapter's cursor
				// yet; the cursor is positioned by _id to find its list position.
				Cursor cursor = dbManagerRBE.fetchNovoQueryALL_Last();
				mDBOperacaoControl.PosicionaCursorFromIDBanco(dbManagerRBE, cursor, idBanco);
				long idBancoCursor = cursor.getInt(cursor.getColumnIndex("_id"));
				int position = cursor.getPosition();
				RBEDBManager.getBooleanFromBase(cursor, "RBE_EH_INICIO_TRC");
				TRegOrgPasseEdicaoSeq seq = new TRegOrgPasseEdicaoSeq(bIniTrc, position, true, RegDados.getiVelMediaMedida(),
						idBancoCursor);
				// The measured average is copied into seq above before being zeroed at a section
				// start.
				if (bIniTrc) {
					RegDados.ZeraVelMediaMedida();
				}
				RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
				// Data is reloaded first so the first editor of the sequence sees the new row.
				ExecutaPassoAtualTelaSePrecisarIncCntPasso(seq);
			}
		} catch (Exception e) {
			Dlgs.ToastShort(mContext, "Erro Init Editor INSERT Ori=" + sOrigem + "/" + e.getMessage());
		}
	} // Fim do IniciaSequenciaAuto_SePuder_POS_INSERT_PreparaEdicaoComIDBanco //

	private void IniciaSequenciaAuto_SePuder_POS_LAP_CONF_PreparaEdicaoComTagPosition(int iPosicao) {
		try {
			if (IniciaSequanciaAutomaticaDeEditores_SePuder(false)) {
				Cursor cursor = dbManagerRBE.fetchNovoQueryALL_Last();
				// Here the row is found by list position instead of _id, and whether it starts a
				// section is read from the row itself.
				cursor.moveToPosition(iPosicao);
				long idBanco = cursor.getInt(cursor.getColumnIndex("_id"));
				boolean bIniTrc = RBEDBManager.getBooleanFromBase(cursor, "RBE_EH_INICIO_TRC");
				TRegOrgPasseEdicaoSeq seq = new TRegOrgPasseEdicaoSeq(bIniTrc, iPosicao, false,
						RegDados.getiVelMediaMedida(), idBanco);
				if (bIniTrc) {
					RegDados.ZeraVelMediaMedida();
				}
				ExecutaPassoAtualTelaSePrecisarIncCntPasso(seq);
			}
		} catch (Exception e) {
			Dlgs.ToastShort(mContext, "Erro Init Editor INSERT Ori= LAP CONF /" + e.getMessage());
		}
	} // Fim do IniciaSequenciaAuto_SePuder_POS_LAP_CONF_PreparaEdicaoComTagPosition //

	/**
	 * A section start gets type 4 unless the preference selects the measured average; then type 0
	 * is stored with the measured average times ten, e.g. 62 becomes 620, and the measured average
	 * is reset afterwards.
	 */
	private void Inserir_REF_ComSom(boolean bIniTrc, TRegBotaoECaptura captura) throws Throwable {
		Som.playSound(Sounds.ALARME_A_1G_2F);
		if (!ChecaToken_ORG("Inserir_REF_ComSom_A", EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK, true).isbOk()) {
			return;
		}
		SaiModoManualSePuder();
		TRegRBE rbe = new TRegRBE();
		rbe.iTIPO_REGISTRO = 1;
		rbe.iBooleanIniTrc = 0;
		if (bIniTrc) {
			rbe.iTipoTrc = 4;
			rbe.iBooleanIniTrc = 1;
			if (Model.getPreferences().getOpOrgPmmMaisQualVel()
					.equals(EnumOrgPmmMaisQualVel.CTE_ORG_PMM_QUAL_MEDIA_MEDIDA)) {
				rbe.iTipoTrc = 0;
				rbe.iBooleanIniTrc = 1;
				rbe.iVelMedia_1Casa = RegDados.getiVelMediaMedida() * 10;
				ExecutaFuncao_FuncaoID(EnumFuncaoID.CTE_FUNCAO_ID_ORG_ZERA_MEDIA_MEDIDA, false,
						EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null);
			}
		}
		long idInserido = InsereOuApenda_ComRequery_ComRefresh(captura.getRegCapture().getdHodomAcumulado(),
				RegDados.getRegTrcKmAparente().getiKmAparente(), rbe, RegDados.getiIndiceObjAtual() - 1, true, -1.0);
		// -1 means no row id was returned, so no editor sequence is started.
		if (idInserido != -1L) {
			IniciaSequenciaAuto_SePuder_POS_INSERT_PreparaEdicaoComIDBanco(bIniTrc, idInserido, "Insert REF");
		}
	} // Fim do Inserir_REF_ComSom //

	/**
	 * The toast appears only if a sequence was running, but the state is always cleared.
	 */
	private void AbortaSequenciaTela() {
		if (RegPassoTelaOrg.isSequenciaTelaAtivado()) {
			Dlgs.ToastShort("sequ\u00eancia abortada!");
		}
		RegPassoTelaOrg.limpaDados();
	} // Fim do AbortaSequenciaTela //

	/**
	 * bForcar skips the preference check; a running sequence is never restarted, and the call then
	 * returns false after telling the user.
	 */
	private boolean IniciaSequanciaAutomaticaDeEditores_SePuder(boolean bForcar) {
		boolean bIniciou = false;
		if (bForcar || Model.getPreferences().isbSequenciaTelaAutoOrganizadorAtivada()) {
			if (RegPassoTelaOrg.isSequenciaTelaAtivado()) {
				Dlgs.ToastLong("Bot\u00e3o executado em segundo plano");
			} else {
				// Nao inicia com um editor aberto
				switch (getEstadoMaquina()) {
					case CTE_EDITOR_HMS:
					case CTE_EDITOR_OU_EDI_WAIT:
					case CTE_EDITOR_SELECIONA_CURECAx:
					case CTE_EDITOR_SELECIONA_SIGLA:
					case CTE_EDITOR_SELECIONA_TULIPA:
					case CTE_EDITOR_TULIPA_E_DADOS:
						Dlgs.ToastLong("Bot\u00e3o n\u00e3o atende editor");
						break;
					default:
						bIniciou = true;
						break;
				}
			}
		}
		if (bIniciou) {
			RegPassoTelaOrg.iniciaProcessoTelax();
			Dlgs.ToastLong("Sequencia Automatica iniciada");
		}
		return bIniciou;
	} // Fim do IniciaSequanciaAutomaticaDeEditores_SePuder //

	/**
	 * A step returning SEM_FUNCAO ends the sequence; the counter advances only if the executed
	 * function left the sequence active, and the result is true only then.
	 */
	private boolean ExecutaPassoAtualTelaSePrecisarIncCntPasso(TRegOrgPasseEdicaoSeq seq) {
		if (RegPassoTelaOrg.isSequenciaTelaAtivado()) {
			EnumFuncaoID id = RegPassoTelaOrg.PassoTelaORG_QualFuncaoExecutar(seq);
			if (id.equals(EnumFuncaoID.CTE_FUNCAO_ID_SEM_FUNCAO)) {
				RegPassoTelaOrg.limpaDados();
				Dlgs.ToastShort("sequ\u00eancia finalizada!");
				return false;
			}
			ExecutaFuncao_FuncaoID(id, false, EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO, null, seq);
			if (RegPassoTelaOrg.isSequenciaTelaAtivado()) {
				RegPassoTelaOrg.incrementaPassox();
				return true;
			}
		}
		return false;
	} // Fim do ExecutaPassoAtualTelaSePrecisarIncCntPasso //

	/**
	 * Re-capture reuses the same path as a new capture but marks it as not new and passes on the
	 * lap option.
	 */
	private void ReCapturaManual(int iPosicao, boolean bOpcaoLap) {
		CapturaManualDeFato(false, iPosicao, bOpcaoLap);
	} // Fim do ReCapturaManual //

	private void CapturaManual(int iPosicao) {
		CapturaManualDeFato(true, iPosicao, false);
	} // Fim do CapturaManual //

	/**
	 * The capture is flagged as a click on the glass and filled from the odometer before the
	 * lap/conference runs; any exception becomes a toast with its message.
	 */
	void CapturaManualDeFato(boolean bNovaCaptura, int iPosicao, boolean bOpcaoLap) {
		try {
			TRegBotaoECaptura captura = new TRegBotaoECaptura();
			captura.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
			mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada(captura.getRegCapture());
			ExecutaLapConferencia_ComSom_ViaFuncaoID(bOpcaoLap, iPosicao, captura, bNovaCaptura);
		} catch (Exception e) {
			Dlgs.ToastShort(mContext, "Erro seleciona =" + e.getMessage());
		}
	} // Fim do CapturaManualDeFato //

} // Fim main //
