/*
 * Organizer-side handlers for the road-book list: moving rows, marking blocks, inserting and
 * deleting refs and PCs, creating zeroings, odometer correction, clearing voice, photo and
 * conference data, and redrawing the microphone and camera buttons. A row is picked by its list
 * position (iTagPosition), which indexes both the in-memory ref list in LibERoadFacade and the
 * cursor behind customAdapterRBE. Changes are written through dbManagerRBE using the row's "_id",
 * and the list is then reloaded or requeried and repainted. The write must come before the reload,
 * because the cursor's rows and positions change after it. The static UiVw, RegDados and
 * mHodomControl are shared with the rest of the activity.
 */
package br.com.talverel.activityTelas;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import br.com.talverel.CronoDb.DBAppTotemUtils;
import br.com.talverel.CronoDb.DBOperacaoUtils;
import br.com.talverel.CronoDb.DBUtilsTotem;
import br.com.talverel.CronoDb.RBECustomCursorAdapter;
import br.com.talverel.CronoDb.RBEDBManager;
import br.com.talverel.CronoDb.TRegRBE;
import br.com.talverel.OrgRecAudio.TAudioOrganizador;
import br.com.talverel.appTotemBase.Popups.EnumFuncaoID;
import br.com.talverel.appTotemBase.TelaUtil.TelaUIRam;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumOrgMenuConfiguravel;
import br.com.talverel.cteIniFile.EnumTipoProva;
import br.com.talverel.hodom.AutoW.EnumTipoKmCorrecao;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.hodom.bean.TRegBotaoECaptura;
import br.com.talverel.libBlue.EnumOrigemCmdSns;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;
import br.com.talverel.libdialogs.OnOkDialogListener;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.libgps.R;
import br.com.talverel.libnaveroad.packToken.EnumOrigemChecarModoNum;
import br.com.talverel.packBean.EnumOrigemBotaoClick;
import br.com.talverel.packFormatacoes.FormatacoesUtils;

/**
 * Only the row-menu and organizer helpers of the activity appear here; they rely on the fields
 * below being set before any menu action runs.
 */
public class MainActivity extends Activity {
	
	// --------------------------------
	// --- Utilitarios
	// --------------------------------
	private Context mContext = null;
	/**
	 * Helper that does multi-row work: creating a zeroing and copying trecho data downward before
	 * a delete.
	 */
	private DBOperacaoUtils mDBOperacaoControl = null;
	
	// --------------------------------
	// --- Acesso ao SQLITE
	// --------------------------------
	private RBEDBManager 			dbManagerRBE      	= null;
	/**
	 * Adapter over the road-book cursor; getItem(position) returns the Cursor moved to that row,
	 * and the adapter also keeps the marked block's start and end and the selected row.
	 */
	private RBECustomCursorAdapter 	customAdapterRBE 	= null;
	
	/**
	 * Shared view holder; the code here uses its road-book list view, the microphone image and the
	 * camera button.
	 */
	public static TelaUIRam UiVw = null;
	
	// Gravar voz
	private TAudioOrganizador AudioOrganizador = null;

	/**
	 * Shared calculation state; the current apparent km is read from it when a ref is created.
	 */
	public static TRegDados     RegDados     	 = null;
	/**
	 * Odometer controller used to capture the device's data at the moment of a click and to apply
	 * "estou aqui" corrections.
	 */
	public static HodomController  mHodomControl = null;
	
	
	/**
	 * Moves a row by giving it a new order ID halfway between the two rows it must land between,
	 * writing that ID to its database row and reloading, so the sort order does the move.
	 */
	private void MoverCimaBaixo( int iTagPosition , boolean bParaCima ) {
		
		// Any failure, such as a position outside the list or a missing cursor column, ends in a
		// short toast and no write.
		try {
		
			// In the downward branch iOrderAnt holds the order of the row two below, or a value
			// past the end, despite its name.
			int iOrderAnt = 0;
			int iOrderAtu = 0;
			int iOrderPos = 0;

			// Subindo?
			if ( bParaCima == true ) {
	
				// Fora de limite de subir?
				if ( iTagPosition == 0 ) {
					// Row 0 has nothing above it, so the move stops before any write.
					DisparaToastAvisoTemporizadoRodape( "Imposs\u00edvel mover primeira linha para cima!" , 5000 , EnumTipoAvivoTemporizado.CTE_AVISO_VERMELHO , false );
					return;
				}
				
				// Zera anterior se estiver movendo a segunda linha para cima
				if ( iTagPosition == 1 )
					iOrderAnt = 0;
				else
					iOrderAnt = LibERoadFacade.getRegRef( iTagPosition - 2 ).getiOrder_ID();
	
				// Order of the row directly above; the new ID falls between this one and the one
				// above it (or 0 for row 1).
				iOrderAtu = LibERoadFacade.getRegRef( iTagPosition - 1 ).getiOrder_ID();
	
				// Worked example: orders 100, 200, 300 at rows 0 to 2; moving row 2 up gives (100
				// + 200) / 2 = 150, which sorts it between the first two rows.
				iOrderPos = ( iOrderAnt + iOrderAtu ) / 2;
	
			
			} else {
		
				// Fora de limite de descer?
				if ( iTagPosition == ( LibERoadFacade.getListaRegRefSize() - 1 ) ) {
					// The last row has nothing below it, so the move stops before any write.
					DisparaToastAvisoTemporizadoRodape( "Imposs\u00edvel mover \u00faltima linha para baixo!" , 5000 , EnumTipoAvivoTemporizado.CTE_AVISO_VERMELHO , false );
					return;
				}
	
				// Acessando a segunda última posição?
				if ( iTagPosition == ( LibERoadFacade.getListaRegRefSize() - 2 ) ) {
	
					// Usa último ID da ref + 100002 para garantir ir para baixo
					iOrderAnt = LibERoadFacade.getRegRef( LibERoadFacade.getListaRegRefSize() - 1 ).getiOrder_ID();
					// When the row just below is the last one, there is no second neighbour, so
					// 100002 past the last order acts as one. Example: orders 100, 200, 300;
					// moving row 1 down gives (100302 + 300) / 2 = 50301, which sorts after 300.
					iOrderAnt += 100002;
					
				} else {
	
					// Order of the row two below, the far side of the gap the row moves into.
					iOrderAnt = LibERoadFacade.getRegRef( iTagPosition + 2 ).getiOrder_ID();
				}
	
				// Order of the row directly below; the new ID is the midpoint between it and
				// iOrderAnt.
				iOrderPos = LibERoadFacade.getRegRef( iTagPosition + 1 ).getiOrder_ID();
	
				// Integer division, so an odd sum is rounded down.
				iOrderPos = ( iOrderAnt + iOrderPos ) / 2;
			}
	
			// Sanidade
			if ( iOrderPos < 0 ) {
				// A negative midpoint, which an int overflow in the sum can produce for very large
				// order IDs, stops the move before the database is touched.
				Dlgs.ToastShort( mContext , "Erro ID MEDIO" );
				return;
			}
		
			// The database key comes from the adapter's cursor at the same position, read as int
			// and widened to long.
			Cursor mCur = ( Cursor ) customAdapterRBE.getItem( iTagPosition );
			long iIndiceIdBanco = mCur.getInt( mCur.getColumnIndex( "_id" ) );
	
			// ---------------------------------------
			// --- Aplica alteração de ordem no banco
			// ---------------------------------------
			dbManagerRBE.update_OrderID_Droid( iIndiceIdBanco , iOrderPos );

			// ---------------------------------------
			// --- Tem que recarregar dados de RBE porque o cursor mudou !!!!!
			// ---------------------------------------
			RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh(  );
			
		} catch ( Exception e ) {
			
			Dlgs.ToastShort( mContext , "Erro menu cima baixo=" + e.getMessage() );
		
		} 
			
	} // private void MoverCimaBaixo( int iTagPosition , boolean bParaCima )
	

	
	// --------------------------------------
	// --- MARCAR UM BLOCO
	// --------------------------------------
	private void subMenuRef_MarcarInicioBloco( int iTagPosition ) {
		
		// --------------------------------------
		// --- Indica a posicao do inicio do bloco
		// --------------------------------------
		customAdapterRBE.setiItemPosition_Bloco_Inicio( iTagPosition );

		// --------------------------------------
		// --- Atualiza pintura do bloco na tela
		// --------------------------------------
		ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();

	}

	/**
	 * Sets only the end index of the block; the start is set by its own menu action, and the list
	 * is repainted at once to show the highlight.
	 */
	private void subMenuRef_MarcarFimBloco( int iTagPosition ) {
		
		// --------------------------------------
		// --- Indica a posicao do fim do bloco
		// --------------------------------------
		customAdapterRBE.setiItemPosition_Bloco_Fim( iTagPosition );

		// --------------------------------------
		// --- Atualiza pintura do bloco na tela
		// --------------------------------------
		ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();

	}

	/**
	 * Opens the full data editor for the chosen row through the configurable-menu path, with "Menu
	 * de Ref" as the origin label.
	 */
	private void subMenuRef_EditarTodosDados( int iTagPosition ) {

		//
		// --- Abre o editor completo na referência selecionada
		//
		PreparaEdicaoFromClickListViewTagPosition( iTagPosition , EnumOrgMenuConfiguravel.CTE_MENU_ITEM_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS , "Menu de Ref" );
	}

	/**
	 * Inserts one new ref with the name "FIM BLOCO INS", giving it an order ID two thirds of the
	 * way from the selected row to the next. Example: selected order 1000 and next 1300 give delta
	 * 299 and order (int)(1000 + 598 / 3) = 1199.
	 */
	private void InserirBlocoDeRefsAPartirDaqui( int iTagPosition ) {
		
		// Throwable is caught, so errors as well as exceptions end in an error dialog and the list
		// is not reloaded.
		try {

			// The -1 starting values are always overwritten before use.
			int iHodomRefSel_Atu  = -1;
			int iHodomRefProx_Pos = -1;
			int iNotaCenaDeltaPosition = -1;

			// Posicao da referencia selecionada
			iHodomRefSel_Atu = LibERoadFacade.getRegRef( iTagPosition ).getiOrder_ID();
		  
			// Proxima posicao ( se houver )
			int iProxPos = iTagPosition + 1;
		  
			// Tem proximo?
			if ( iProxPos < LibERoadFacade.getListaRegRefSize() ) {
	
				// Captura posicao da proxima
				iHodomRefProx_Pos = LibERoadFacade.getRegRef( iProxPos ).getiOrder_ID();
	
			} else {
				// Proxima inexistente. Coloca um valor bem distante
				iHodomRefProx_Pos = iHodomRefSel_Atu + 13000;
			}
		  
			// ---------------------------------------------------------
			// --- Calcula delta e posicao para inserir a Nota de Cena
			// ---------------------------------------------------------
			iNotaCenaDeltaPosition = iHodomRefProx_Pos - iHodomRefSel_Atu - 1;
			
			// A nota de cena será a 2/3 do delta acima
			int iNotaCena_NumRefSomar = (int) ( 1.0f * iHodomRefSel_Atu + ( ( 2.0f * iNotaCenaDeltaPosition ) / 3.0f ) );
		  
			// ----------------------------------------
			// --- Cria nova referencia
			// ----------------------------------------
			TRegRBE regNovaRef 		 	 = new TRegRBE();
			
			// ----------------------------------------
			// --- Ajusta tipo de Ref
			// ----------------------------------------
			regNovaRef.iTIPO_REGISTRO   = 1;
			// The ref is typed as 1, named "FIM BLOCO INS", not marked as a trecho start, and
			// given the fixed odometer value 999000.
			regNovaRef.str_NOME_REF     = "FIM BLOCO INS";
			regNovaRef.iBooleanIniTrc    = 0;
			regNovaRef.iHODOM           = 999000;
			
			// ----------------------------------------
			// --- Insere a referência e
			// --- Cria posicao ( OrderID, anterior + 2/3 do delta )
			// ----------------------------------------
			dbManagerRBE.insert( regNovaRef , iNotaCena_NumRefSomar );

			// ----------------------------------------------------------------
			// --- Recarrega dados e recalcula planilha
			// ----------------------------------------------------------------
			RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh(  );
			
		} catch ( Throwable e ) {
			
			// Message shown when the lookup, the insert or the reload throws.
			Dlgs.ShowErro( "Falha na inser\u00e7\u00e3o do bloco\nErro=" + e.getMessage() );
			
		}
		
	}

	// --------------------------------------
	// --- Insere um bloco de refs após a posicao atual
	// --------------------------------------
	private void subMenuInserirLinhasAposEsta( int iTagPosition ) {
		
		// Inserting a block is allowed only when the test type is organizer conference; any other
		// type shows an error through the handler.
		if ( !Model.getPreferences().getOpTipoProva().equals( EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA ) ) {
			ShowTemporizado_Erro_ViaHandler( "Fun\u00e7\u00e3o dispon\u00edvel somente em confer\u00eancia!" );
		} else {
			// On the allowed path the insert happens right away, with no confirmation dialog.
			InserirBlocoDeRefsAPartirDaqui( iTagPosition );
		}

	}

	// -----------------------------------
	// --- Marca bloco de refs até o próximo zeramento de hodometro
	// -----------------------------------
	private void subMenuRef_MarcarBlocoAteProxZeramento( int iTagPosition ) {

		// iProxRef stays -1 only when the loop body never runs, which happens when the selected
		// row is the last one.
		int iRef  		= 0;
		int iProxRef 	= -1;

		// Procura proximo zeramento de hodometro
		for ( iRef = ( iTagPosition + 1 ) ; iRef < LibERoadFacade.getListaRegRefSize() ; iRef++ ) {
			// The first zeroing after the selected row ends the block; the selected row itself is
			// not checked.
			if ( LibERoadFacade.getRegRef( iRef ).isbZeramento() == true ) {
				iProxRef = iRef;
				break;
			}

			// ----------------------------------------
			// --- Nao achou proximo zeramento: usa a última ref
			// ----------------------------------------
			if ( iRef == ( LibERoadFacade.getListaRegRefSize() - 1 ) ) {
				// With no zeroing below, the last row ends the block. Example: five rows, row 1
				// selected and no zeroing in rows 2 to 4, so the block covers rows 1 to 4.
				iProxRef = iRef;
				break;
			}

		} // for ( iRef = iTagPosition + 1

		// The error shows only for the last row; in every other case the block is marked.
		if ( iProxRef == -1 ) {
			Dlgs.ShowErro( "N\u00e3o encontrou pr\u00f3ximo zeramento!" );
		} else {

			// --------------------------------------
			// --- Marca bloco
			// --------------------------------------
			customAdapterRBE.setiItemPosition_Bloco_Inicio( iTagPosition  );
			// Both ends are set together here, unlike the separate start and end menu actions, and
			// the list is repainted.
			customAdapterRBE.setiItemPosition_Bloco_Fim( iProxRef );

			// --------------------------------------
			// --- Atualiza pintura do bloco na tela
			// --------------------------------------
			ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();
		}
	}

	// -----------------------------------
	// --- Desmarca bloco de refs
	// -----------------------------------
	private void subMenuRef_DesmarcarBloco(  ) {

		// --------------------------------------
		// --- Desmarca o bloco
		// --------------------------------------
		customAdapterRBE.DesmarcarBloco();

		// --------------------------------------
		// --- Atualiza pintura do bloco na tela
		// --------------------------------------
		ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();

	}

	// --------------------------------------
	// --- Cria novo PC antes desta
	// --------------------------------------
	private void subMenuRef_CriarPCAntesDesta( int iTagPosition ) {

		// The PC starts from a capture marked as a click on the list ("vidro"), filled with the
		// device's data at this moment.
		TRegBotaoECaptura regNovaCaptura = new TRegBotaoECaptura();
		regNovaCaptura.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);

		// -------------------------------------------------------------------
		// --- Origem do clique captura dos dados da android na hora
		// -------------------------------------------------------------------
		mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada( regNovaCaptura.getRegCapture() );

		// InserirPC_ComSom receives the capture and the selected position; any Throwable ends in
		// an error dialog.
		try {
			InserirPC_ComSom( regNovaCaptura , iTagPosition );
		} catch ( Throwable e ) {
			Dlgs.ShowErro( "Falha na inser\u00e7\u00e3o PC\nErro=" + e.getMessage() );
		}

	}
	
	
	// --------------------------------------
	// --- Cria nova referencia antes desta
	// --------------------------------------
	private void subMenuRef_CriarRefAntesDesta( int iTagPosition ) {

		// The new ref is built from the device capture taken now; its accumulated odometer and
		// RegDados' apparent km, not the selected row's stored values, are passed to
		// InsereOuApenda_ComRequery_ComRefresh together with the index of the row before the
		// selected one.
		TRegBotaoECaptura regNovaCaptura = new TRegBotaoECaptura();
		regNovaCaptura.setOpOrigemBotaoClick(EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO);
		
		// -------------------------------------------------------------------
		// --- Origem do clique captura dos dados da android na hora
		// -------------------------------------------------------------------
		mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada( regNovaCaptura.getRegCapture() );
		
		Cursor mCur = ( Cursor ) customAdapterRBE.getItem( iTagPosition );
		
		int 		iIndiceIdBanco    = mCur.getInt( mCur.getColumnIndex( "_id" ) );
		int 		iHodomSelecAtu    = mCur.getInt( mCur.getColumnIndex( "RBE_HODOMETRO" ) );
		int 		iOrder_SelecAtu   = mCur.getInt( mCur.getColumnIndex( "RBE_ORDER_ID" ) );

		// ----------------------------------------
		// --- Cria nova referencia
		// ----------------------------------------
		TRegRBE regNovaRef 		 	 = new TRegRBE();
		
		// ----------------------------------------
		// --- Ajusta tipo de Ref
		// ----------------------------------------
		regNovaRef.iTIPO_REGISTRO   = 1;

		// ----------------------------------------
		// --- Insere antes da posicao atual
		// ----------------------------------------

		InsereOuApenda_ComRequery_ComRefresh( regNovaCaptura.getRegCapture().getdHodomAcumulado()
				, RegDados.getRegTrcKmAparente().getiKmAparente(), regNovaRef,  iTagPosition - 1, true,
				-1 );
	}

	
	
	
	
	/**
	 * Turns the selected ref into a zeroing; a ref that is already one is refused with an error
	 * dialog.
	 */
	private void subMenuRef_CriarZeramentoNaPlanilha( int iTagPosition ) {
		
		// --------------------------------------
		// --- Aborta se já for um zeramento
		// --------------------------------------
		if ( LibERoadFacade.getRegRef( iTagPosition ).isbZeramento() == true ) {
		
			// No change is made on this path.
			Dlgs.ShowErro( mContext , "Refer\u00eancia j\u00e1 \u00e9 um zeramento. Opera\u00e7\u00e3o cancelada!" , null );
		
		} else {
			
			// --------------------------------------
			// --- Mostra mensagem ao usuario pedindo para fazer um backup
			// --------------------------------------
			Dlgs.ShowMessage( mContext , "Antes desta opera\u00e7\u00e3o \u00e9 aconselh\u00e1vel fazer um backup do arquivo.\nUse [ Menu | Menu Org | Salvar Como ]." , new OnOkDialogListener() {
	
				@Override
				public void onOk() {
					
					// The sheet changes only after the user confirms the backup advice; the
					// adapter, the database manager and the position are passed to the helper.
					mDBOperacaoControl.CriarZeramentoNaPlanilha( customAdapterRBE , dbManagerRBE , iTagPosition );
					
				}
				
			} );
		
		}
	
	} // private void subMenuRef_CriarZeramentoNaPlanilha( int iTagPosition ) {

	
	

	// ---------------------------------------
	// --- Pergunta se deseja subtrair o valor do HOD
	// ---------------------------------------
	private void PerguntaSeDesejaSubtrairValorDoHohometro( final int iDeltaAplicadoPodeSerNegativo ) {
	
		// Yes/no dialog for reducing the odometer by a delta; the sign of the delta is dropped,
		// both for the text shown and for the subtraction.
		Dlgs.DlgSimNaoColor( this , "Corrigir Hod\u00f4metro (zeramento)" , "Confirma subtrair " + FormatacoesUtils.IntKmToStr3Casas( Math.abs( iDeltaAplicadoPodeSerNegativo ) ) + " do hod\u00f4metro ?" , "Sim, CORRIGIR" , "N\u00e3o" ,
			Color.YELLOW , new OnOkCancelDialogListener() {
	
			@Override
			public void onOk() {
				
				// ---------------------------------------
				// --- Pega hodometro ATUAL
				// --- e subtrai o delta
				// ---------------------------------------
				int iKmAcumulado = mHodomControl.getiHodomAcumuladoTruncado(); 
				// Example: accumulated 12500 and delta -300 or +300 both give 12200.
				iKmAcumulado = iKmAcumulado - Math.abs( iDeltaAplicadoPodeSerNegativo );
				
				// A result below zero stops the correction, and the odometer is left as it was.
				if ( iKmAcumulado < 0 )
					ShowTemporizado_Erro_ViaHandler( "Abortado. Hod\u00f4metro seria negativo." );
				else {
					
					// ---------------------------------------
					// --- Cria controle de correcao modo ESTOU AQUI
					// ---------------------------------------
					TRegLogCorrecao regLogCorrecao = new TRegLogCorrecao( EnumTipoKmCorrecao.CTE_KM_LOG_ESTOU_AQUI_ORG );

					// ---------------------------------------
					// --- Obtem dados da captura
					// ---------------------------------------
					mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada( regLogCorrecao.getRegPtoFisicoBotECapt().getRegCapture() );

					// ---------------------------------------
					// --- Seta hodometro corrigido
					// ---------------------------------------
					regLogCorrecao.setiValorDigitadoAcumulado( iKmAcumulado );

					// The corrected value is applied as an organizer "estou aqui" correction, with
					// the capture taken just before as the physical point.
					mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao( regLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FROM_ESTOU_AQUI_ORG , false );
					
					// The measured average is reset after the odometer is corrected.
					ExecutaFuncao_FuncaoID( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ZERA_MEDIA_MEDIDA , false , EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO , null );
				}
				
			}
		
			public void onCancel() {
				// Nada
			}
			
		}
		);
	
	} // private void PerguntaSeDesejaSubtrairValorDoHohometro( final int iDeltaAplicadoPodeSerNegativo )

	
	
	/**
	 * Plays the voice note stored in the row's RBE_MSG_VOZ column, reading the row from the list
	 * view rather than from the adapter.
	 */
	private void PlayAudioOnTagPosition( int iTagPosition ) {

		try {
	
		    Cursor mCur = ( Cursor ) UiVw.listViewRoadBook.getItemAtPosition( iTagPosition );
		    
			// -------------------------------
			// --- Campo com o som ou NULL
			// -------------------------------
			byte[] vetSomBytes = mCur.getBlob( mCur.getColumnIndex( "RBE_MSG_VOZ" ) );

		    // A null blob means the row has no recording, so an error is shown instead of playing.
		    if  ( vetSomBytes != null ) {
		    	AudioOrganizador.PlaySomVetBytes( vetSomBytes );
		    	// The toast shows both the requested position and the cursor's actual position, so
		    	// a mismatch between them can be seen.
		    	Dlgs.ToastShort( mContext , "PlaySom indTag=" + iTagPosition + " / Crs=" + mCur.getPosition() );
		    } else {
	    		ShowTemporizado_Erro_ViaHandler( "Falha som iTagPosition=" + iTagPosition );
		    }
		    
		} catch ( Exception e ) {
			// Errors such as a missing column or a bad position end in a toast only.
			Dlgs.ToastShort( mContext , "Falha som iTagPosition=" + iTagPosition + " e=" + e.getMessage() );
		}
		
	}


	/**
	 * Clears a row's voice note by writing null to its column, then requeries the cursor without
	 * rebuilding the RAM list, because only the audio changed.
	 */
	private void ApagaVetSomOrg( int iIndiceListBaseCursor ) {

		// An alarm tone plays before the delete, with no confirmation dialog.
		Som.playSound( Sounds.ALARME_D_2G );

		Cursor mCur = ( Cursor ) customAdapterRBE.getItem( iIndiceListBaseCursor );
		
		long iIndiceIdBanco = mCur.getInt( mCur.getColumnIndex( "_id" ) );

		dbManagerRBE.updateMsgVoz_Apagar_Null( iIndiceIdBanco );

		// The requery must come before the repaint so the list shows the cleared column.
		RBE_RequerySemRefresh(  );

		ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();

	} // private void ApagaVetSomOrg( int iIndiceRef )



	/**
	 * Confirms and then sets the odometer to the value stored for the selected row, taking that
	 * row as the car's current position.
	 */
	private void subMenuRef_EstouAqui( final int iTagPosition ) {
		
		Som.playSound( Sounds.ALARME_E_2F );

		// Any exception while building or showing the dialog is dropped with no message.
		try {

			// The dialog text holds the row's data from DBAppTotemUtils.strDadosObjeto followed by
			// the question.
			Dlgs.DlgSimNaoColor( mContext , "ESTOU AQUI" , DBAppTotemUtils.strDadosObjeto( customAdapterRBE , iTagPosition ) + "\n" + "Confirma corrigir hod\u00f4metro ?" , "ESTOU AQUI" , "Cancelar" ,
				getResources().getColor( R.color.amarelo_1 ) , new OnOkCancelDialogListener() {

					@Override
					public void onOk() {

						final int iKmAcumulado;

						// In conference tests the value comes from the in-memory ref; in other
						// tests it comes from the RBE_HODOMETRO column of the adapter's cursor.
						if ( Model.getPreferences().getOpTipoProva().equals( EnumTipoProva.CTE_PROVA_ORG_CONFERENCIA ) ) {
							iKmAcumulado = LibERoadFacade.getRegRef( iTagPosition ).getiKmAcumulado();
						} else {

							Cursor csr = ( Cursor ) customAdapterRBE.getItem( iTagPosition );

							iKmAcumulado = csr.getInt( csr.getColumnIndex( "RBE_HODOMETRO" ) );
						}

						// ---------------------------------------
						// --- Cria controle de correcao modo ESTOU AQUI
						// ---------------------------------------
						TRegLogCorrecao regLogCorrecao = new TRegLogCorrecao( EnumTipoKmCorrecao.CTE_KM_LOG_ESTOU_AQUI_ORG );

						// ---------------------------------------
						// --- Obtem dados da captura
						// ---------------------------------------
						mHodomControl.CapturaDados_AquiDoDroid_No_ParaOrigemSelecionada( regLogCorrecao.getRegPtoFisicoBotECapt().getRegCapture() );

						// ---------------------------------------
						// --- Seta hodometro atual obtido da planilha
						// ---------------------------------------
						regLogCorrecao.setiValorDigitadoAcumulado( iKmAcumulado );

						// The correction is applied with the device capture taken just before,
						// then the measured average is reset.
						mHodomControl.FUNC_Finaliza_Hodom_From_RegLogCorrecao( regLogCorrecao, EnumOrigemCmdSns.CTE_CMD_FROM_ESTOU_AQUI_ORG , false );

						ExecutaFuncao_FuncaoID( EnumFuncaoID.CTE_FUNCAO_ID_ORG_ZERA_MEDIA_MEDIDA , false , EnumOrigemBotaoClick.CTE_ORIGEM_CLICK_VIDRO , null );
						// Called last, after the correction and the average reset.
						TotExit_ViaHandlerX(  "estou aqui org" );

					}

					public void onCancel() {

					}

				} );

		} catch ( Exception e ) {

		}

	}
	
	// -------------------------------------------
	// --- Apaga linha desta referência ou PC
	// -------------------------------------------
	private void subMenuApagaLinhaRefOuPC( final int iTagPosition ) {
		
		// Deletes one list row, whether a ref or a PC, after confirmation; the tone plays even
		// when the test type does not allow deleting.
		Som.playSound( Sounds.ALARME_E_2F );

		try {

			// --------------------------
			// --- Somente organizador permite apagar linhas
			// --------------------------
			if ( Model.getPreferences().getOpTipoProva().isbOrganizador() ) {

				// Only organizer test types get the dialog; for other types the method does
				// nothing more. The row number shown is 1-based.
				Dlgs.DlgSimNaoColor( mContext , "Apagar item ( linha )" ,

					DBAppTotemUtils.strDadosObjeto( customAdapterRBE ,iTagPosition ) + "\nConfirma apagar item (linha) " +
					( iTagPosition + 1 ) + " ?" , "APAGAR" , "Cancelar" ,
						getResources().getColor( R.color.amarelo_1 ) , new OnOkCancelDialogListener() {

					@Override
					public void onOk() {

						// --------------------------------------
						// --- Inicializao
						// --------------------------------------
						final Cursor csr = ( Cursor ) customAdapterRBE.getItem( iTagPosition );

						// The database key is read before anything is written, while the cursor
						// still matches the row on screen.
						long iIndiceIdBanco = csr.getInt( csr.getColumnIndex( "_id" ) );

						// --------------------------------------
						// --- Se a linha apagada é início de trecho, copia os dados
						// --- do trecho anterior para baixo
						// --------------------------------------
						if ( ( LibERoadFacade.getRegRef( iTagPosition ).isbInicioTrecho() == true ) && ( iTagPosition > 0 ) ) {

							// --------------------------------------
							// --- Obtem tipo de trecho, Tdl/Tnt e velocidade da referência anterior
							// --------------------------------------
							TRegRBE regDadosComoMovendo = new TRegRBE();
								
							// When the deleted row starts a trecho and is not the first row, the
							// previous row's trecho type, Tdl/Tnt time and speed from the RAM
							// list, plus the deleted row's own values read from the cursor, go to
							// CopiaDadosParaBaixoSePrecisar so rows below are updated before the
							// start row is removed.
							regDadosComoMovendo.iTipoTrc = LibERoadFacade.getRegRef( iTagPosition - 1 ).getiTrcTipo();
							regDadosComoMovendo.iTdl_Tnt_Cent = LibERoadFacade.getRegRef( iTagPosition - 1 ).getiTmp_Tdl_Tnt_Cent();
							regDadosComoMovendo.iVelMedia_1Casa = LibERoadFacade.getRegRef( iTagPosition - 1 ).getiVel_1Casa();
								
							// --------------------------------------
							// --- Obtem tipo de trecho, Tdl/Tnt e velocidade da referência atual
							// --------------------------------------
							TRegRBE regDadosComoFicamAbaixo = new TRegRBE();

							// Null-protected reads, so empty columns do not throw here.
							regDadosComoFicamAbaixo.iTipoTrc = DBUtilsTotem.getIntNullProtected( csr , "RBE_TRC_TIPO" );
							regDadosComoFicamAbaixo.iTdl_Tnt_Cent = DBUtilsTotem.getIntNullProtected( csr , "RBE_TRC_TNT_TDL_CENT" );
							regDadosComoFicamAbaixo.iVelMedia_1Casa = DBUtilsTotem.getIntNullProtected( csr , "RBE_TRC_VEL_MEDIA_1_CASA" );

							// --------------------------------------
							// --- Atualiza os dados a partir da linha que vai ser apagada
							// --------------------------------------
							mDBOperacaoControl.CopiaDadosParaBaixoSePrecisar( dbManagerRBE , regDadosComoFicamAbaixo , regDadosComoMovendo , iTagPosition );

						}

						// The delete by _id runs only after the trecho data has been handled, and
						// the full reload that follows is needed because every later row shifts up
						// one position.
						dbManagerRBE.deleteFromIDBanco( iIndiceIdBanco );

						// ---------------------------------------
						// --- Tem que recarregar
						// ---------------------------------------
						RecarregaDados_FromSQLITE_SOH_ORG_ParaRam_RecalculaPlanilha_ComRequery_ComRefresh(  );

						// 1-based number, matching the one in the confirmation dialog.
						Dlgs.ToastShort( mContext , "Apagou Ref #" + ( iTagPosition + 1 ) );

					}

					public void onCancel() {

					}

				} );
			}
	
		} catch ( Exception e ) {
	
		}

	
	} // private void subMenuApagaLinhaRefOuPC( int iTagPosition ) {



	/**
	 * Clears a row's photo by writing null, requeries without rebuilding the RAM list, and
	 * repaints through the handler rather than directly.
	 */
	private void ApagaFoto( int iTagPosition ) {

		Som.playSound( Sounds.ALARME_D_2G );

		Cursor mCur = ( Cursor ) customAdapterRBE.getItem( iTagPosition );

		long iIndiceIdBanco = mCur.getInt( mCur.getColumnIndex( "_id" ) );

		dbManagerRBE.updateFoto_Apagar_Null( iIndiceIdBanco );

		RBE_RequerySemRefresh(  );

		ListRBE_RefreshVidro_RBE_ViaHandler(  );

	}


	/**
	 * With the flag set, the delete waits for the user to confirm; without it, it runs at once.
	 */
	private void ApagaConferenciaConfirmaSePrecisar( final int iTagPosition , boolean bConfirmarPorDialog ) {

		if ( bConfirmarPorDialog ) {

			Dlgs.DlgSimNaoColor( mContext , "Apagar Hodom Confer\u00eancia" , "Confirma APAGAR o hod\u00f4metro da confer\u00eancia ( hod\u00f4metro capturado ) e Erro de conferencia?" , "APAGAR CONF." ,
					"Cancelar" , getResources().getColor( R.color.amarelo_1 ) , new OnOkCancelDialogListener() {

				@Override
				public void onOk() {
					ApagaConferenciaDeFato( iTagPosition );
				}

				public void onCancel() {

				}

			} );

		} else
			ApagaConferenciaDeFato( iTagPosition );

	}



	/**
	 * Clears a row's captured conference data in both the database and the RAM ref, without a full
	 * reload.
	 */
	private void ApagaConferenciaDeFato( int iTagPosition ) {

		// The toast shows the 1-based row number.
		Dlgs.ToastShort( mContext , "Apaga conferencia Linha #" + ( iTagPosition + 1 ) );

		Som.playSound( Sounds.ALARME_D_2G );

		Cursor mCur = ( Cursor ) customAdapterRBE.getItem( iTagPosition );

		long iIndiceIdBanco = mCur.getInt( mCur.getColumnIndex( "_id" ) );

		//
		// --- Apaga deixando valores inválidos
		//
		TRegRBE regApagar = new TRegRBE();
		// The database gets 999998 for conference km, latitude and longitude and -2 for speed,
		// while the RAM ref below gets 999999 for the conference km; both values are kept as they
		// are.
		regApagar.dRBE_CONF_KM_APARENTE_DECIMAL   	= 999998d;
		regApagar.dWPT_LATITUDE                   	= 999998d;
		regApagar.dWPT_LONGITUDE                  	= 999998d;
		regApagar.iVELO_INST                    	= -2;

		// ---------------------------------------
		// --- Atualiza no banco de dados
		// ---------------------------------------
		dbManagerRBE.update( iIndiceIdBanco , regApagar );

		// ---------------------------------------
		// --- Atualizar o registro interno sem recarregar tudo
		// ---------------------------------------
		LibERoadFacade.getRegRef( iTagPosition ).setdRBE_CONF_KM_APARENTE_DECIMALx( 999999d );

		// ---------------------------------------
		// --- Tem que recarregar dados de RBE porque o cursor mudou !!!!!
		// ---------------------------------------
		RBE_RequerySemRefresh(  );

		// Repaints at once after the requery so the cleared conference shows without waiting for
		// the handler.
		ListRoadBook_Cmp_E_Org_RefreshVidro_ExecucaoDireta();

	}



	/**
	 * Shows the microphone button in its lowered image while recording is on and its raised image
	 * when off.
	 */
	private void RefreshViewMicrofone( boolean bLigado ) {

		if ( bLigado ) {

			Drawable imgAltoEmbaixo = getResources().getDrawable( br.com.talverel.navtotemr2.R.drawable.border_microfone_baixo );

			UiVw.img_BotMicrofoneOrgx.setBackgroundDrawable( imgAltoEmbaixo );

		} else {

			Drawable imgAltoEmbaixo = getResources().getDrawable( br.com.talverel.navtotemr2.R.drawable.border_microfone_alto );

			UiVw.img_BotMicrofoneOrgx.setBackgroundDrawable( imgAltoEmbaixo );

		}

		// invalidate makes the view redraw with the new background.
		UiVw.img_BotMicrofoneOrgx.invalidate();
	}


	/**
	 * Shows the camera button as busy or free by swapping its background drawable.
	 */
	private void RefreshBotaoCamera( boolean bOcupada ) {

		if ( bOcupada ) {

			Drawable imgOcupada = getResources().getDrawable( br.com.talverel.navtotemr2.R.drawable.border_camera_ocupada );

			UiVw.btn_Org_DispararFoto_Obsoleto.setBackgroundDrawable( imgOcupada );

		} else {

			Drawable imgLivre = getResources().getDrawable( br.com.talverel.navtotemr2.R.drawable.border_camera_livre );

			UiVw.btn_Org_DispararFoto_Obsoleto.setBackgroundDrawable( imgLivre );

		}

		// invalidate makes the view redraw with the new background.
		UiVw.btn_Org_DispararFoto_Obsoleto.invalidate();
	}

	/**
	 * Starts a voice recording for the selected row, but only if the organizer token check passes;
	 * if it fails, the method returns without a message of its own.
	 */
	private void GravarVozOrg_Iniciar() throws Exception {

		// --------------------------------------
		// --- Verifica se Token de organizador ainda eh valido
		// --------------------------------------
		if ( ChecaToken_ORG( "GravarVozOrg_Iniciar" , EnumOrigemChecarModoNum.CTE_MODO_ORG_ORIGEM_CLICK , true ).isbOk() == false )
			return;

		// -----------------------------------------
		// --- Se posicao valida, inicia gravacao
		// -----------------------------------------
		if ( customAdapterRBE.getiItemPosition_SelectedTotem() > -1  ) {

			// -1 means no row is selected, in which case nothing is played or recorded.
			Som.playSound( Sounds.ALARME_F_1G );

			// Blocks the calling thread for 250 ms between the tone and the start of recording.
			SystemClock.sleep( 250 );
		    
			// The recording is tied to the selected row's position, the same index the adapter
			// reports for the highlighted row.
			AudioOrganizador.startRecordingIndex( customAdapterRBE.getiItemPosition_SelectedTotem() );

		}

	}

} // public class MainActivity extends Activity {
