/*
 * Opens a road-book database, binds it to the screen's list views and keeps a daily alarm log for
 * the activity. AbrirArquivoRBE_FechaAntes_SalvaNome checks that the chosen file exists, closes
 * the current RBE manager and calls InitCustomAdapterCmpOrg_E_BaseOrganizador. That method
 * branches on whether the race type is organizer or competitor, opens the matching databases and
 * adapters, and then opens the alarm database. AddAlarme writes records into that alarm database,
 * and AnalisaListaAlarmes_Nao_Chamar_Direto reads them back to pick out power-cut events. The
 * static screen rectangles Rc and views UiVw, the database managers and the filter fields are
 * shared by all these steps and must be set before the open path runs.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;

import br.com.talverel.CronoDb.AlarmeCte;
import br.com.talverel.CronoDb.DbManager_Alarme;
import br.com.talverel.CronoDb.LibOrgCustomCursorAdapter;
import br.com.talverel.CronoDb.LibOrgDBManager;
import br.com.talverel.CronoDb.ListaRoadBookAdapter;
import br.com.talverel.CronoDb.OnListaRoadBookAdapterListener;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRKDBManager;
import br.com.talverel.CronoDb.TRegAlarme;
import br.com.talverel.CronoDbRam.RBE_RAM_Data;
import br.com.talverel.CronoDbRam.TRegCamposRBE;
import br.com.talverel.OrgDbRamErro.ErroRBController;
import br.com.talverel.OrgFiltroLib.EnumFiltroTulipaSentido;
import br.com.talverel.OrgFiltroLib.EnumFiltroTulipaTipo;
import br.com.talverel.appTotemBase.TelaUtil.TRegTelaRects;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.ERoadFileUtil;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.cteIniFile.EnumSomDestino;
import br.com.talverel.libBlue.EnumBlackBoxResetCPU;
import br.com.talverel.libBlue.EnumBlackBoxResetModuloBlue;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.libLog.LoggerTot;
import br.com.talverel.libSom.Som;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.packFile.ConstFilePathExt;
import br.com.talverel.packFile.FileUtilTotem;
import br.com.talverel.packFormatacoes.EnumCalFormat;
import br.com.talverel.packFormatacoes.FormatCalendar;
import br.com.talverel.pakLayout.RectUtil;
import br.com.talverel.roadBook.Control.RoadBookController;
import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainActivity extends Activity  {
	private static TRegTelaRects Rc; 	// Todas as coordenadas

	/**
	 * Shared view holder; every adapter setup and filter click dereferences it, so it must be
	 * filled before any database is opened.
	 */
	public static TelaUIRam UiVw = null;

	private Context mContext;
	private RoadBookController RB;

	/**
	 * One manager per database; the track log manager reuses the RBE manager's helper, so both
	 * point at the same SQLite file.
	 */
	private LibOrgDBManager dbManagerLibOrg;
	private RBEDBManager    dbManagerRBE;
	private TRKDBManager    dbManagerTrackLog;
	private DbManager_Alarme dbManager_Alarme;

	private LibOrgCustomCursorAdapter customAdapterLibOrg;
	private RBECustomCursorAdapter customAdapterRBE;
	private ListaRoadBookAdapter      RoadBookRamAdapter;

	/**
	 * Receives every road-book record when the organizer branch loads the RBE base into RAM.
	 */
	private ArrayList<TRegCamposRBE>	mListaAllObjects = new ArrayList<TRegCamposRBE>();
	private ErroRBController 	mErroRBControl;


	/**
	 * Both filters start at "all"; each filter click replaces one field and refreshes with both,
	 * so the other choice is kept.
	 */
	private EnumFiltroTulipaSentido mOpFiltroTulipaSentido = EnumFiltroTulipaSentido.CTE_tulipa_sentido_TODOS;
	private EnumFiltroTulipaTipo mOpFiltroTulipaTipo = EnumFiltroTulipaTipo.CTE_tipo_tulipa_TODOS;
	private BmpCtes mBmpCtes;
	private BtnBmp mBtnBmp;

	private LoggerTot LoggerTotFabrica_Alarmesx=null;

	/**
	 * Handlers handed positionally to the list adapters; the organizer adapter takes most of them,
	 * and the RAM adapter takes the three EstouAqui/AfereAqui ones.
	 */
	private View.OnClickListener ClickListener_SIMPLES_CAPTURA_MANUAL;
	private View.OnLongClickListener ClickListener_LONG_Hodom_Conferencia;
	private View.OnLongClickListener ClickListener_LONG_CAPTURA_MANUAL;
	private View.OnClickListener ClickListener_AfereAqui_ClickCurto;
	private View.OnClickListener ClickListener_EstouAqui_MAIS_Apontador_ClickCurto;
	private View.OnLongClickListener ClickListener_EstouAqui_MAIS_Apontador_Longo;
	private View.OnClickListener ClickListener_SIMPLES_Texto_PC_Org;
	private View.OnClickListener ClickListener_SIMPLES_Tulipa_Org;
	private View.OnClickListener ClickListener_SIMPLES_Campo_ID_REF;
	private View.OnClickListener ClickListener_SIMPLES_ColEsq_ParteCima;
	private View.OnClickListener ClickListener_SIMPLES_ColDir_ParteCima;
	private View.OnClickListener ClickListener_SIMPLES_ERRO_CONFERENCIA;
	private View.OnClickListener ClickListener_SIMPLES_ColEsq_ParteBaixo;
	private View.OnClickListener ClickListener_SIMPLES_Hodom_Conferencia;
	private View.OnClickListener ClickListener_SIMPLES_Fundo_Completo_Org;
	private View.OnClickListener ClickListener_SIMPLES_ERRO_NA_REF;
	private View.OnClickListener ClickListener_SIMPLES_POPUP_BLOCO;
	private View.OnLongClickListener ClickListener_LONG_MENU_REF_POPUP;
	private View.OnClickListener ClickListener_SIMPLES_MENU_REF_POPUP;
	private View.OnLongClickListener ClickListener_LONG_PC;
	private View.OnLongClickListener ClickListener_LONG_Tulipa_Org;
	private View.OnClickListener ClickListener_SIMPLES_Icone_Voz_Organizador;
	private View.OnLongClickListener ClickListener_LONG_Icone_Voz_Organizador;
	private View.OnClickListener ClickListener_FOTO_CLICK_SIMPLES;
	private View.OnLongClickListener ClickListener_LONG_Icone_Foto;
	private View.OnLongClickListener ClickListener_LONG_Erro_Conferencia;
	private View.OnLongClickListener ClickListener_LONG_ColDir_ParteCima;
	private View.OnLongClickListener ClickListener_LONG_ColEsq_ParteCima;
	private View.OnLongClickListener ClickListener_LONG_ColEsq_ParteBaixo;
	private View.OnLongClickListener ClickListener_LONG_Fundo;

	/**
	 * Routes audio output according to the chosen destination; a null destino throws from the
	 * switch on the enum.
	 */
	private void SetaSomCenariox(EnumSomDestino destino )
	{
		// ATUALIZA O SOM DE ACORDO COM A OPCAO
		switch (destino)
		{
			case CTE_SOM_DESTINO_AUTOMATICO:
				// Fone com fio conectado: som na caixa do celular
				if(Som.isFoneDeOuvidoComFioConectado()==true)
				{
					Som.ForcaSomNaCaixaDoCelular_AUTO();
				}
				else
				{
					Som.ForcaSomEntreCaixaEBlueFone_Modo_0();
				};
				break;

			case CTE_SOM_DESTINO_FORCADO_NA_CAIXA_DE_SOM_MODO_2:
				Som.ForcaSomNaCaixaDoCelular_Modo_2();
				break;

			case CTE_SOM_DESTINO_FORCADO_NA_CAIXA_DE_SOM_MODO_3:
				Som.ForcaSomNaCaixaDoCelular_Modo_3();
				break;

			case CTE_SOM_DESTINO_NORMAL_CAIXADESOM_BLUETOOTH:
				Som.ForcaSomEntreCaixaEBlueFone_Modo_0();
				break;

			// Any other destination leaves the current routing unchanged.
			default:
				// Não faz nada
				break;
		}

	}
	/**
	 * Reopens the organizer base on a new file, or asks for one when the path does not exist.
	 */
	private void AbrirArquivoRBE_FechaAntes_SalvaNome(String strNomeArquivoRBE)
	{
		File arq;

		arq = new File(strNomeArquivoRBE);

		if(arq.exists()==true)
		{
			// The previous RBE handle is closed before init replaces dbManagerRBE, so this needs
			// an already created manager.
			dbManagerRBE.close();

			InitCustomAdapterCmpOrg_E_BaseOrganizador("AbrirArquivoRBE_FechaAntes_SalvaNome", strNomeArquivoRBE);

			// The init call catches its own failures and returns normally, so the name is stored
			// even when the file failed to open.
			Model.getPreferences().setStrNomeArquivoRBE(strNomeArquivoRBE);
			Model.savePreferencesToHD("Abrir arquivo, salva nome");
		}
		else
		{
			abrirFileSelector_ArquivoRBE();
		};
	}
	@SuppressWarnings("unused")
	private void CloseBasesxxxxxxxx()
	  {
		try
		{
			dbManagerRBE.close();

			dbManagerLibOrg.close();

			dbManagerTrackLog.close();
		}
		catch(Exception ignored)
		{
		};
	}
	/**
	 * Builds the road-book adapters and opens the databases for the current race type, then opens
	 * the day's alarm log; strOrigemChamada is not read in the shown body.
	 */
	private void InitCustomAdapterCmpOrg_E_BaseOrganizador(String strOrigemChamada,String strNomeArquivoAbertura)
	{
		Cursor mCursor;
		int iQtdePontosLogados;

		try {

			// The RAM adapter is created in both branches from the facade's reference list, but it
			// is attached to the list view only in the competitor branch.
			RoadBookRamAdapter = new ListaRoadBookAdapter(mContext,
					LibERoadFacade.getListaRefs(), UiVw.getRegRoundRect_Default(), mBmpCtes, mBtnBmp,RB,
						ClickListener_EstouAqui_MAIS_Apontador_ClickCurto
						,ClickListener_EstouAqui_MAIS_Apontador_Longo
						,ClickListener_AfereAqui_ClickCurto
						,
					new OnListaRoadBookAdapterListener() {
						@Override
						public void onRefreshIconeDirecaoNoMain(int iIdxOperacao) {
							try {
								// Callbacks act only for valid reference indices and swallow any
								// error, so a bad index or view never reaches the adapter.
								if (LibERoadFacade.isRefIdxValido(iIdxOperacao)) {
									RectUtil.Vazio_Dummy(Rc.RectIconDirecaox);
								};
							}
							catch (Throwable E) {
							};
						}

						@Override
						public void onRefreshFundoTulipaIsolada(int iIdxWpt, int corSentidoNoMain, Bitmap bmpReferencia) {
							try
							{
								if (LibERoadFacade.isRefIdxValido(iIdxWpt)) {
									// A null bitmap keeps the current image while the background
									// color is still updated.
									if(bmpReferencia!=null)
									{
										UiVw.img_TulipaIsoladax.setImageBitmap(bmpReferencia);
									};
									UiVw.img_TulipaIsoladax.setBackgroundColor(corSentidoNoMain);
								};
							}
							catch(Throwable e)
							{
							};
						}
					}
			);

			// Competitor mode: strNomeArquivoAbertura is not used here; the RBE manager opens the
			// fixed self-rally track log file instead.
			if (Model.getPreferences().getOpTipoProva().isbOrganizador() == false)
			{
				RoadBookRamAdapter.setMiLarguraPixel_UpdateMargensx(Rc.RectRoadBook_Main.width());

				// Coloca o cursor no LISTVIEW
				UiVw.listViewRoadBook.setAdapter(RoadBookRamAdapter);

				// Banco do track log do self rally
				String strDbNameTrackLog = ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_SELF_RALLY_SEM_BARRA +"/"+ ERoadFileUtil.fileNameTrackLogSelfRally_SQLITE;

				dbManagerRBE = new RBEDBManager(this);
				dbManagerRBE.open( strDbNameTrackLog );

				// The table version check runs before the track log manager attaches to the same
				// helper.
				dbManagerRBE.VerificaVersaoDaTabelaEAtualizaSePrecisar();

				dbManagerTrackLog = new TRKDBManager(this);
				dbManagerTrackLog.open(dbManagerRBE.getDbHelper());

				// Fixa a quantidade de pontos
				mCursor = dbManagerTrackLog.fetchNovoQuery();

				// A null cursor counts as zero logged points, e.g. a fresh file gives 0, a cursor
				// with 250 rows gives 250.
				if(mCursor==null){iQtdePontosLogados = 0;} else {iQtdePontosLogados = mCursor.getCount();};

				dbManagerTrackLog.setiQtdePontosLogados( iQtdePontosLogados );
			}
			else
			{
				// Organizer mode: the tulip library is opened first, ordered by usage count, and
				// bound to its own list.
				dbManagerLibOrg = new LibOrgDBManager(this);
				dbManagerLibOrg.open();
				dbManagerLibOrg.VerificaVersaoDaTabelaEAtualizaSePrecisar();

				mCursor = dbManagerLibOrg.fetch_Tulipas_Order_ContadorUso_First();

				customAdapterLibOrg = new LibOrgCustomCursorAdapter(this,mCursor,0);
				customAdapterLibOrg.setMiLarguraPixel( Rc.RectORG_LIB_TULIPAS.width() );

				// Coloca o cursor no LISTVIEW
				UiVw.listViewLibOrg.setAdapter(customAdapterLibOrg);

				customAdapterLibOrg.notifyDataSetChanged();

				dbManagerRBE = new RBEDBManager(this);

				dbManagerRBE.open(strNomeArquivoAbertura);
				dbManagerRBE.VerificaVersaoDaTabelaEAtualizaSePrecisar();

				// The same cursor feeds the RAM load and then the editable adapter, so it must
				// stay open while the list shows it.
				mCursor = dbManagerRBE.fetchNovoQueryALL_Last();
				RBE_RAM_Data.BaseDeDados_Para_ListaRef_e_Trc_RAM(
												"InitBaseOrganizador",
												dbManagerRBE,mCursor, mErroRBControl, mListaAllObjects);

				if(Model.getPreferences().getOpTipoProva().isbCarregaRBE_Para_Ramx()==true)
				{
					mErroRBControl.MostraSePrecisar(customAdapterRBE);
				};

				// Handlers are positional; their order must match the adapter constructor exactly
				// or clicks land on the wrong action.
				customAdapterRBE = new RBECustomCursorAdapter(this,
										mCursor,
										0,
										UiVw.getRegRoundRect_Default(),
										mBmpCtes,
										null,
										RB,

										ClickListener_SIMPLES_Texto_PC_Org,
										ClickListener_LONG_PC,

										ClickListener_SIMPLES_Icone_Voz_Organizador,
										ClickListener_LONG_Icone_Voz_Organizador,

										ClickListener_SIMPLES_Tulipa_Org,
										ClickListener_LONG_Tulipa_Org,

										ClickListener_FOTO_CLICK_SIMPLES,
										ClickListener_LONG_Icone_Foto,
										ClickListener_LONG_Erro_Conferencia,

										ClickListener_SIMPLES_Fundo_Completo_Org,
										ClickListener_LONG_Fundo,

										ClickListener_SIMPLES_MENU_REF_POPUP,
										ClickListener_LONG_MENU_REF_POPUP,

										ClickListener_SIMPLES_ERRO_NA_REF,
										ClickListener_SIMPLES_POPUP_BLOCO,
										ClickListener_SIMPLES_CAPTURA_MANUAL,
										ClickListener_LONG_CAPTURA_MANUAL,
										ClickListener_SIMPLES_Campo_ID_REF,
										ClickListener_SIMPLES_ColEsq_ParteCima,
										ClickListener_SIMPLES_ColEsq_ParteBaixo,
										ClickListener_SIMPLES_Hodom_Conferencia,
										ClickListener_LONG_Hodom_Conferencia,
										ClickListener_SIMPLES_ColDir_ParteCima,
										ClickListener_LONG_ColDir_ParteCima,
										ClickListener_SIMPLES_ERRO_CONFERENCIA,
										ClickListener_LONG_ColEsq_ParteBaixo,
										ClickListener_LONG_ColEsq_ParteCima

												);

				customAdapterRBE.setMiLarguraPixelx( Rc.RectORG_ROAD_BOO_EDITAVEL.width() );

				// Coloca o cursor no LISTVIEW
				UiVw.listViewRoadBook.setAdapter(customAdapterRBE);

				// Positions the list for the race type only after the adapter is attached.
				ListRBE_Posiciona_DeAcordoCom_TipoProva_ComRefresh_ExecucaoDireta(3);

				// Track log shares the RBE helper, so points are counted from the file just
				// opened.
				dbManagerTrackLog = new TRKDBManager(this);
				dbManagerTrackLog.open(dbManagerRBE.getDbHelper());

				mCursor = dbManagerTrackLog.fetchNovoQuery();

				if(mCursor==null){iQtdePontosLogados = 0;} else {iQtdePontosLogados = mCursor.getCount();};

				dbManagerTrackLog.setiQtdePontosLogados( iQtdePontosLogados );

				// Aplica filtro do tipo
				ClickListener_Filtro_Tulipa_Tipo_Codigo(UiVw.img_tipo_tulipa_a_reto);

				// Aplica filtro do sentido
				ClickListener_Filtro_Tulipa_Sentido_Codigo(UiVw.img_tulipa_sentido_frente);

				// Next recorded waypoint continues from the highest one stored in the file.
				dbManagerRBE.setiUltimoWptGravado( dbManagerRBE.getBuscaWptMaximo() );

				RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh();
			};
		} // TRY
		catch(Throwable E)
		{	StringBuilder sb = new StringBuilder();
			sb.append("Falha grave abertura ");
			sb.append( FileUtilTotem.getNomeEExtensao(strNomeArquivoAbertura) + "\n");
			sb.append( E.getMessage());

			Dlgs.ShowErro(this,sb.toString(), null);
			return;
		};

		// Abre o log de alarmes
		StringBuilder sb = new StringBuilder();
		String strNomeArquivoLog;
		String strPrefixoLogAlarme;

		try
		{
			// Prefix separates competitor ("CMP") and organizer ("ORG") logs, e.g. Log_Alarme_ORG_
			// followed by the formatted date and ".log", giving one log file per day and prefix.
			strPrefixoLogAlarme = FlavorUtils.isSoft_NOT_Organizador() ? "CMP":"ORG";

			sb.setLength(0);

			Calendar cal = Calendar.getInstance();

			sb.append(ConstFilePathExt.PATH_ROOT_ARQUIVOS_TOTEM_DEBUG_SEM_BARRA);
			sb.append("/Log_Alarme_");
			sb.append(strPrefixoLogAlarme);
			sb.append("_");
			sb.append(FormatCalendar.CalendarToStr(cal, EnumCalFormat.opCAL_aYYYYmMMdDD));
			sb.append(".log");
			strNomeArquivoLog = sb.toString();

			try
			{
				InitDBAlarme(strNomeArquivoLog);
			} // try
			catch(Throwable E)
			{
				sb.setLength(0);
				sb.append("Falha grave abertura ");
				sb.append( FileUtilTotem.getNomeEExtensao(strNomeArquivoLog) + "\n");
				sb.append( E.getMessage());

				Dlgs.ShowErro(this,sb.toString(), null);
			}; // try
		}
		catch(Throwable E)
		{
			sb.setLength(0);
			sb.append("Falha grave abertura ");
			sb.append( FileUtilTotem.getNomeEExtensao(strNomeArquivoAbertura) + "\n");
			sb.append( E.getMessage());

			Dlgs.ShowErro(this,sb.toString(), null);
		};
	}

	/**
	 * Shortcut for alarms without hardware data: voltage -1 and both reset causes undefined.
	 */
	private void AddAlarme(int iIdAlarme, String strDescricao)

	{
		AddAlarme(iIdAlarme, -1,
		EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_INDEFINIDO,
		EnumBlackBoxResetModuloBlue.CTE_RESET_MODULO_BLUE_INDEFINIDOx,
		strDescricao);
	}
	/**
	 * Writes the text to the alarm logger, then inserts a record stamped with the current time;
	 * any failure, including an alarm database that was never opened, is swallowed and the record
	 * is lost.
	 */
	private void AddAlarme(int iIdAlarme, int iBlueTensao1Casa, EnumBlackBoxResetCPU opBlackBoxResetCPU, EnumBlackBoxResetModuloBlue opBlackBoxResetModuloBlue, String strUserText)
	{
		try
		{
			LoggerTotFabrica_Alarmesx.log( strUserText);

			TRegAlarme oReg = new TRegAlarme();

			oReg.iIdAlarme = iIdAlarme;

			oReg.lAlarme_DATE_TIME_MS = Calendar.getInstance().getTimeInMillis();
			oReg.strUserText = strUserText;
			oReg.iBlueVolt1Casa= 	iBlueTensao1Casa;
			oReg.opBlackBoxResetCPU = opBlackBoxResetCPU;
			oReg.opBlackBoxResetModuloBlue =opBlackBoxResetModuloBlue;

			dbManager_Alarme.insert(oReg);
		}
		catch(Throwable E)
		{
		};
	}
	/**
	 * Creates and opens the alarm database on the given path; exceptions go to the caller, which
	 * reports them with the file name.
	 */
	private void InitDBAlarme(String strNomeArquivoLog) throws Throwable
	{
		// NAO CATCH - QUEM CHAMA E QUEM PODE TRATAR
		dbManager_Alarme = new DbManager_Alarme(this, strNomeArquivoLog);
		dbManager_Alarme.open();
	}

	/**
	 * Walks every stored alarm and loads each timestamp into cal.
	 */
	private void listAlarmes_Para_Debug()
	{
		Calendar cal = Calendar.getInstance();

		TRegAlarme	oReg;

		List<TRegAlarme> allComments = dbManager_Alarme.getAllComments();

		for (int i = 0; i < allComments.size(); i++)
		{
			oReg = allComments.get(i);

			cal.setTimeInMillis(oReg.lAlarme_DATE_TIME_MS);
		};
	}
	// Nao chamar direto

	private void AnalisaListaAlarmes_Nao_Chamar_Direto(List<TRegAlarme> oListaAlarmes)
	{
		TRegAlarme 			oRegAtu;

		List<TRegAlarme> allComments = dbManager_Alarme.getAllComments();

		// The caller's list is emptied first, so it holds only this run's result.
		oListaAlarmes.clear();

		Calendar 			cal = Calendar.getInstance();

		// Zero start means the first power-down is compared against the epoch, so with real
		// timestamps it always passes the 10000 ms gap.
		long      			lDateTimeUltimoPowerDown = 0;
		long      			lDateTimeUltimoAlarmeInicio = 0;
		boolean				bTemAlarmeInicio = false;
		// 0 = sem alarme 3, 1 = alarme 3 visto, 2 = alarme 4 visto
		int					iEstadoAlarmeInicio = 0;

		for (int i = 0; i < allComments.size(); i++)
		{
			oRegAtu = allComments.get(i);

			cal.setTimeInMillis(oRegAtu.lAlarme_DATE_TIME_MS);

			String strLibErro;

			if (oRegAtu.iIdAlarme == 10)
			{
				strLibErro = "/ Cpu=" + oRegAtu.opBlackBoxResetCPU+ "/ Blue=" + oRegAtu.opBlackBoxResetModuloBlue;
			};

			try
			{
				// An id outside the description table is caught and replaced by a text holding the
				// raw id, e.g. id 99 gives "falha ID Alarme (99)".
				strLibErro = AlarmeCte.vetAlarmeDescricao[oRegAtu.iIdAlarme];
			}
			catch (Exception e)
			{	// falha no ID do alarme, quantidade diferente
				strLibErro = "falha ID Alarme (" + oRegAtu.iIdAlarme + ")";
			};

			// Starts as already handled; only a record that passes every check below is added.
			boolean bJaTratadoEvento = true;

			switch(oRegAtu.iIdAlarme)
			{
				// Id 3 records the start time and arms the check; id 4 sets state 2, which blocks
				// further cuts until the next id 3 resets it to 1.
				case 3:
					lDateTimeUltimoAlarmeInicio = oRegAtu.lAlarme_DATE_TIME_MS;
					bTemAlarmeInicio = true;
					iEstadoAlarmeInicio = 1;
				break;

				case 4:
					iEstadoAlarmeInicio = 2;
				break;
			}; // switch();

			// Reset de CPU por powerdown (verdadeiro ou falso)
			if (oRegAtu.iIdAlarme == 10
					&& (oRegAtu.opBlackBoxResetCPU.equals(EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_POWERDOWN)
					|| oRegAtu.opBlackBoxResetCPU.equals(EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_WDT_FALSO_POWER_DOWN)))
			{
				long lDiferencaInicioCorte_MS = oRegAtu.lAlarme_DATE_TIME_MS - lDateTimeUltimoAlarmeInicio;
				long lDiferencaPowerDownAnterior_MS = oRegAtu.lAlarme_DATE_TIME_MS - lDateTimeUltimoPowerDown;

				// Only a real power-down reset can be added, and only after some id 3 has been
				// seen.
				if (bTemAlarmeInicio
						&& !oRegAtu.opBlackBoxResetCPU.equals(EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_WDT_FALSO_POWER_DOWN)
						&& oRegAtu.opBlackBoxResetCPU.equals(EnumBlackBoxResetCPU.CTE_ENUM_RESET_CPU_POWERDOWN))
				{
					// Example: id 3 at T, power-down at T+6000 with none before is added; another
					// at T+12000 is skipped because only 6000 ms passed since the previous
					// power-down.
					if (lDiferencaInicioCorte_MS >= 5000 && lDiferencaPowerDownAnterior_MS >= 10000 && iEstadoAlarmeInicio != 2)
					{
						bJaTratadoEvento = false;
					};

					if (bJaTratadoEvento == false)
					{
						oListaAlarmes.add(oRegAtu);
					};

					long lDateTimeUltimoAlarmeWdtPowerdown = oRegAtu.lAlarme_DATE_TIME_MS;
				};

				// Updated even for skipped or false power-downs, so a burst of resets counts once.
				lDateTimeUltimoPowerDown = oRegAtu.lAlarme_DATE_TIME_MS;
			};
		};
	}
	/**
	 * Marks the clicked view, maps its id to a type filter and refreshes the library with the
	 * current direction filter.
	 */
	private void ClickListener_Filtro_Tulipa_Tipo_Codigo(View v)
	{	// Desenha que a imagem foi clicada
		UiVw.mFrame_Container_grupo_filtro_tulipa_tipo.ClickAvisa(v);

		mOpFiltroTulipaTipo = EnumFiltroTulipaTipo.fromIDView_Main(v.getId());

		refreshLibOrg_Filtra(mOpFiltroTulipaTipo, mOpFiltroTulipaSentido);
	};
	/**
	 * Same as the type filter, but replaces the direction and keeps the current type.
	 */
	private void ClickListener_Filtro_Tulipa_Sentido_Codigo(View v)
	{	// Desenha que a imagem foi clicada
		UiVw.mFrame_Container_grupo_filtro_tulipa_sentido.ClickAvisa(v);

		mOpFiltroTulipaSentido = EnumFiltroTulipaSentido.fromIDView_Main(v.getId());
		refreshLibOrg_Filtra(mOpFiltroTulipaTipo, mOpFiltroTulipaSentido);
	};
}
