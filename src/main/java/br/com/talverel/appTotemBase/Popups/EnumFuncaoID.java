/*
 * Defines the catalogue of functions that menus, buttons and screen layouts can be bound to. Each
 * constant pairs a numeric function ID with a flag saying whether the function may appear more
 * than once on one screen, plus a description and a summary text. Callers turn stored or received
 * numbers back into constants through fromMenuID, which matches the numeric ID, or through
 * fromIdx, which matches the declaration position. Both lookups fall back to CTE_VALOR_SEGURANCA,
 * so an unknown number yields CTE_FUNCAO_ID_NONE and never null. The numeric IDs do not follow
 * declaration order, so the two lookups are not interchangeable.
 */
package br.com.talverel.appTotemBase.Popups;

/**
 * Numeric IDs and declaration order diverge: 452 is declared before 430, and 429 after 431, so
 * ordinal() and getiFuncaoID() must never be mixed. Adding a constant anywhere but the end shifts
 * the ordinal of every later constant and changes what fromIdx returns for them.
 */
public enum EnumFuncaoID
{
	// IDs
	CTE_FUNCAO_ID_NONE									( 999  , false,	   "None", "None" ),
	/**
	 * ID 100 marks a deliberately empty binding and is a separate constant from CTE_FUNCAO_ID_NONE
	 * (999), which the lookups return on a miss, so the two outcomes can be told apart.
	 */
	CTE_FUNCAO_ID_SEM_FUNCAO							( 100  , false,	   "Sem função", "Sem função" ),

	/**
	 * The 400s block leaves gaps, and 406, 424, 426, 428 and 432 to 439 are unused;
	 * fromMenuID(406) finds no match and returns CTE_FUNCAO_ID_NONE.
	 */
	CTE_FUNCAO_ID_ESC									( 400  , false,	   "ESC (fecha menu)", "ESC (fecha menu)" ),
	CTE_FUNCAO_ID_KM_REGRESSIVO							( 401  , false,	   "Hodômetro Regressivo", "Hodômetro Regressivo" ),
	CTE_FUNCAO_ID_RELOGIO								( 402  , false,	   "Hora do Dia (Relógio)", "Hora do Dia (Relógio)" ),
	CTE_FUNCAO_ID_ABRIR_ARQUIVO							( 403  , false,	   "Abrir Arquivo LOCAL", "Abrir Arquivo LOCAL" ),
	CTE_FUNCAO_ID_HORA_LARGADA							( 404  , false,	   "Hora de Largada", "Hora de Largada" ),
	CTE_FUNCAO_ID_LARGADA_MANUAL						( 405  , false,	   "Largada Manual", "Largada Manual" ),
	CTE_FUNCAO_ID_OUTRAS_FUNCOES						( 407  , false,	   "Outras Funções (lista)", "Outras Funções (lista)" ),
	CTE_FUNCAO_ID_WIFITOTEM					            ( 408  , false,	   "Abrir Arquivo usando WIFI TOTEM", "Abrir Arquivo usando WIFI TOTEM" ),
	CTE_FUNCAO_ID_SHARE_ROADBOOKx					    ( 409  , false,	   "Compartilhar arquivo Atual", "Compartilhar arquivo Atual" ),
	CTE_FUNCAO_ID_AFERE									( 410  , false,	   "Afere Hodômetro (digita)", "Afere Hodômetro (digita)" ),
	CTE_FUNCAO_ID_MENU_NAVEGACAO						( 411  , false,	   "Menu Navegação", "Menu Navegação" ),
	CTE_FUNCAO_ID_WFINO									( 412  , false,	   "W Fino ( %W )", "W Fino ( %W )" ),
	CTE_FUNCAO_ID_TRECHO								( 413  , false,	   "Trecho Disparar", "Trecho Disparar" ),
	CTE_FUNCAO_ID_IR_PARA_REF							( 414  , false,	   "Ir Para Referência", "Ir Para Referência" ),
	CTE_FUNCAO_ID_ZERAR_KM_CLICK						( 415  , false,	   "Zerar Hodom (click)", "Zerar Hodom (click)" ),
	CTE_FUNCAO_ID_AUTOLAP_CONCLUIR_ABRIR_CONFIRMACAO_SE_PRECISAR
																	   ( 416  , false,	   "Dummy AutoLap", "Dummy AutoLap" ),
	CTE_FUNCAO_ID_REF_APONTA_BOTOEIRAx					( 417  , false,	   "Onde Estou (botoeira)", "Onde Estou (botoeira)" ),
	CTE_FUNCAO_ID_ESTATISTICA							( 418  , false,	   "Estatistica (Infos)", "Estatistica (Infos)" ),
	CTE_FUNCAO_ID_REF_ONDE_ESTOU_VIDRO					( 419  , false,	   "Onde Estou ( vidro )", "Onde Estou (vidro)" ),
	CTE_FUNCAO_ID_MENU_AUXILIAR							( 420  , false,	   "Menu Auxiliar", "Menu Auxiliar" ),
	CTE_FUNCAO_ID_KM_REGRESSIVO_BOT_FIXO				( 421  , false,	   "Dummy Regr", "Dummy Regr" ),
	CTE_FUNCAO_ID_ESC_BOT_FIXO							( 422  , false,	   "Dummy ESC FIXO", "Dummy ESC FIXO" ),
	CTE_FUNCAO_ID_APONTADOR_BOT_FIXO					( 423  , false,	   "Dummy AP BO FIXO", "Dummy AP BO FIXO" ),
	CTE_FUNCAO_ID_LAP_COMUMx							( 425 , false,	   "LAP Comum", "LAP Comum" ),
	CTE_FUNCAO_ID_MENU_BOTOEIRA_COM_ESC					( 427 , false,	   "Menu (Estou Aqui)+\n(Km Regressivo)", "Menu (Estou Aqui)+\n(Km Regressivo)" ),
	CTE_FUNCAO_ID_MENU_RESETA_W_MAGICO					( 452 , false,	   "W Magico - RESET", "W Magico - RESET" ),
	/**
	 * Only this constant and CTE_FUNCAO_ID_DEC_HODOM pass true for the repetition flag, so they
	 * are the only functions for which isbAceitaRepetenciaMultipla reports that several may sit on
	 * the same screen.
	 */
	CTE_FUNCAO_ID_INC_HODOM								( 430 , true,	   "Incrementa Hodom", "Incrementa Hodom"  ),
	CTE_FUNCAO_ID_DEC_HODOM								( 431 , true,	   "Decrementa Hodom", "Decrementa Hodom"   ),
	CTE_FUNCAO_ID_MENU_W_MAGICO							( 429 , false,	   "W Magico", "W Magico"   ),
	CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_TIPO_EDI_WAIT_NORMAL
																	   ( 440  , false,	   "AUTO LAP (vidro)", "AUTO LAP (vidro)" ),
	/**
	 * Label strings may hold \n to split the text across lines; in this entry the description and
	 * summary place the breaks differently, so the two texts are not always copies of each other.
	 */
	CTE_FUNCAO_ID_AUTOLAP_INICIAR_ESPERA_ABRIR_MENU_FIXO_AUTO_LAP
																	   ( 441  , false,	   "Menu (Auto LAP)+\n(Estou Aqui)+\n(Km Regressivo)", "Menu (Auto LAP)+(Estou Aqui)+\n(Km Regressivo)" ),
	CTE_FUNCAO_ID_MENU_PERSONALIZADO					( 442  , false,	   "Menu Personalizado", "Menu Personalizado" ),
	CTE_FUNCAO_ID_CONFIGURACAO_NEW						( 443 , false,	   "Configuração", "Configuração" ),
	CTE_FUNCAO_ID_FECHAR_APP							( 444 , false,	   "Fechar App", "Fechar App" ),
	CTE_FUNCAO_ID_MENU_FLUTUANTE						( 445 , false,	   "Menu Flutuante", "Menu Flutuante" ),
	CTE_FUNCAO_ID_MENU_INC_REF_DA_VEZ					( 446 , false,	   "Ref da Vez - Mais", "Ref da Vez - Mais" ),
	CTE_FUNCAO_ID_MENU_DEC_REF_DA_VEZ					( 447 , false,	   "Ref da Vez - Menos", "Ref da Vez - Menos" ),
	CTE_FUNCAO_ID_LAP_MKMx								( 448 , false,	   "LAP MKM (com sugestão)", "LAP MKM (com sugestão)"),
	CTE_FUNCAO_ID_ZERAR_KM_LONG							( 449 , false,	   "Zerar Hodom (aperta e segura)", "Zerar Hodom (aperta e segura)"),
	CTE_FUNCAO_ID_MARCACAO								( 450 , false,     "Marcar Road Book", "Marcar Road Book" ),
	CTE_FUNCAO_ID_BATERIA_CONSULTA						( 451 , false,     "Bateria (consultar)", "Bateria (consultar)" ),
	CTE_FUNCAO_ID_AFERE_VISUAL_VIDROx                   ( 453 , false,     "Afere Visual (vidro)", "Afere Visual (vidro)" ),
	CTE_FUNCAO_ID_AFERE_VISUAL_APONTA_BOTOEIRAx         ( 454 , false,     "Afere Visual (botoeira)", "Afere Visual (botoeira)" ),

	CTE_FUNCAO_ID_SOBRE                                 ( 455 , false,     "Sobre este App e Box", "Sobre este App e Box" ),
	CTE_FUNCAO_ID_CRIAR_ALTERAR_LAYOUT					( 456 , false,     "Criar/Alterar Layout Tela", "Criar/Alterar Layout Tela" ),
	CTE_FUNCAO_ID_EXPORTAR_LOG							( 457 , false,     "Exportar Logs Txt", "Exportar Logs Txt" ),
	CTE_FUNCAO_ID_LISTA_TRCS_CONFERENCIA				( 458 , false,     "Lista Trechos (conferência)", "Lista Trechos (conferência)" ),
	CTE_FUNCAO_ID_RESTAURAR_CONFIG_FABRICA				( 459 , false,     "Configuração de Fábrica", "Configuração de Fábrica" ),
	CTE_FUNCAO_ID_CALIBRAR_DROID_CLOC		            ( 460 , false,     "Calibrar Relogio do Droid", "Calibrar Relogio do Droid"),
	CTE_FUNCAO_ID_ROADBOOK_DEMO							( 461 , false,     "Road Book Demo", "Road Book Demo"),
	CTE_FUNCAO_ID_CENARIO_BASICO						( 462 , false,     "Cenário Simplificado", "Cenário Simplificado"),
	CTE_FUNCAO_ID_AUTO_TESTE							( 463 , false,     "Auto Teste ( Box )", "Auto Teste ( Box )"),
	CTE_FUNCAO_ID_MENU_ARQUIVOx                         ( 464 , false,     "Arquivo (Road Book)", "Arquivo (Road Book)"),
	CTE_FUNCAO_ID_BAIXAR_RBD_FROM_NET                   ( 465 , false,     "Abrir Arquivo da INTERNET", "Abrir Arquivo da INTERNET"),
	CTE_FUNCAO_ID_BAIXAR_VARIOS_ARQUIVOS_FROM_NET       ( 466 , false,     "Baixar vários arquivos da NET", "Baixar vários arquivos da NET"),
	CTE_FUNCAO_ID_WEBTOTEM_GET_VERSIONx                 ( 467 , false,     "Get WebTotem Version", "Get WebTotem Version"),
	CTE_FUNCAO_ID_WEBTOTEM_TESTE_CONEXAO                ( 468 , false,     "Testar conexão NET", "Testar conexão NET"),
	CTE_FUNCAO_ID_FILE_LARGADA_ABERTURA_RBDxx           ( 469 , false,     "Baixar Arquivo Abertura RBD", "Baixar Arquivo Abertura RBD"),


	/**
	 * Several entries here and in the organizer block carry texts of the form DummyN, and
	 * getStrItemDescricao and getStrItemSummary return exactly those texts for them.
	 */
	CTE_FUNCAO_ID_SELF_GRIDx			         	    ( 500 , false, "Dummy1", "Dummy1"),
	CTE_FUNCAO_ID_SELF_SALVAR_SAIR					    ( 501 , false, "Dummy2", "Dummy2"  ),
	CTE_FUNCAO_ID_SELF_OCULTAR							( 502 , false, "Dummy3", "Dummy3"  ),
	CTE_FUNCAO_ID_SELF_CAMPOS_INSERIR				    ( 503 , false, "Dummy4", "Dummy4"  ),
	CTE_FUNCAO_ID_SELF_CAMPOS_ATIVADOS				    ( 504 , false, "Dummy5", "Dummy5"  ),
	CTE_FUNCAO_ID_SELF_PARA_TRAS  					    ( 505 , false, "Dummy6", "Dummy6"  ),
	CTE_FUNCAO_ID_SELF_PARA_FRENTE 					    ( 506 , false, "Dummy7", "Dummy7"  ),
	CTE_FUNCAO_ID_SELF_RALLY_INFOSx                     ( 507 , false, "Self Rally - Informações", "Self Rally - Informações"  ),
	CTE_FUNCAO_ID_SELF_RALLY_SYNC_GPS                   ( 508 , false, "SINCRONIZAR COM GPS", "SINCRONIZAR COM GPS"  ),
	CTE_FUNCAO_ID_SELF_RALLY_ABRIR_MENU                 ( 509 , false, "Self Rally Menu", "Self Rally Menu"  ),
	CTE_FUNCAO_ID_SELF_RALLY_APAGAR_SENHA               ( 510 , false, "Apagar Senha Self Rally", "Apagar Senha Self Rally"  ),
	CTE_FUNCAO_ID_SELF_RALLY_WEBCHEKIN                  ( 511 , false, "Web Checkin", "Web Checkin"  ),
	CTE_FUNCAO_ID_SELF_RALLY_SERVER_TESTE_NET           ( 512 , false, "Teste Conexão Internet", "Teste Conexão Internet"  ),
	CTE_FUNCAO_ID_SELF_RALLY_EXPORTAR_TRACK_LOG         ( 513 , false, "Compartilhar Track Log", "Compartilhar Track Log"  ),
	CTE_FUNCAO_ID_SELF_RALLY_CONTATOS                   ( 514 , false, "Self Rally - Contatos", "Self Rally - Contatos"  ),
	CTE_FUNCAO_ID_SELF_RALLY_MSG_RASTER_VOU_LARGARx     ( 516 , false, "Compartilhar link Rastreamento on-line", "Compartilhar link Rastreamento on-line"  ),
	CTE_FUNCAO_ID_DESLIGAR_NANO_BOX_GPS                 ( 517 , false, "Desligar Nano Box GPS", "Desligar Nano Box GPS"  ),
	CTE_FUNCAO_ID_BAIXAR_ARQUIVOS_DA_NET                ( 518 , false, "Baixar das NUVENS", "Baixar das NUVENS"  ),
	CTE_FUNCAO_ID_BAIXAR_APK_DA_NETx                    ( 519 , false, "Baixar instalador APK", "Baixar instalador APK"  ),
	CTE_FUNCAO_ID_BAIXAR_MRK_DA_NET                     ( 520 , false, "Baixar Marcacao (MRK)", "Baixar Marcacao (MRK)"  ),


	// ID's modo Organizador
	CTE_FUNCAO_ID_ORG_CRIA_REF							   ( 50000, false,    "(org) Cria Referência (REF+)", "(org) Cria Referência  (REF+)"  ),
	/**
	 * Organizer-mode IDs start at 50000, far above every other ID, so a numeric range test can
	 * separate them; for this entry the summary text differs from the description.
	 */
	CTE_FUNCAO_ID_ORG_CAPTURA_PC						   ( 50001, false,    "(org) Cria PC", "(org) Captura/Cria PC"  ),

	CTE_FUNCAO_ID_ORG_MICROFONE_ORG						   ( 50002, false,    "(org) Inicia/Finaliza gravação Voz", "(org) Inicia/Finaliza gravação Voz"  ),
	CTE_FUNCAO_ID_ORG_TIRAR_FOTO						   ( 50003, false,    "(org) Tirar foto", "(org) Tirar Foto"  ),
	CTE_FUNCAO_ID_ORG_CAPTURA_PMM						   ( 50004, false,    "(org) Cria PMM (Ref+PMM)", "(org) Cria PMM (Ref+PMM)"  ),
	CTE_FUNCAO_ID_ORG_ENTRA_MENU_ORG					   ( 50005, false,    "Menu Organizador", "Menu Organizador" ),
	CTE_FUNCAO_ID_ORG_ABRIR_ARQUIVOx					   ( 50006, false,    "Dummy9", "Dummy9"),
	CTE_FUNCAO_ID_ORG_SALVAR_COMO						   ( 50007, false,    "Dummy10", "Dummy10" ),
	CTE_FUNCAO_ID_ORG_CRIA_NOVO_ARQUIVO					   ( 50008, false,    "Dummy11", "Dummy11" ),
	CTE_FUNCAO_ID_ORG_LAP_CONFERENCIA                      ( 50009, false,    "(org) LAP Conferência", "(org) LAP Conferência" ),
	CTE_FUNCAO_ID_ORG_RECALCULA_PLANILHA                   ( 50010, false,    "Dummy12", "Dummy12" ),

	CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NA_EDICAO_TULIPA	    ( 50011, false, "(org) Editor Completo (ini Edição Tulipa)", "(org) Editor Completo (ini Edição Tulipa)" ),
	CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NOS_DADOS			    ( 50012, false, "(org) Editor Completo (ini Edição Dados)", "(org) Editor Completo (ini Edição Dados)" ),
	CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_CURECA						    ( 50013, false, "(org) Editor Curecas", "(org) Editor Curecas" ),
	CTE_FUNCAO_ID_ORG_ABRIR_SELETOR_TULIPA						    ( 50014, false, "(org) Seletor de Tulipa", "(org) Seletor de Tulipa" ),
	CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC						( 50015, false, "(org) Editor Média do Trecho", "(org) Editor Média do Trecho" ),
	CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_MEDIA_DO_TRC_ANTERIOR			( 50016, false, "(org) Editor Média do Trc Anterior", "(org) Editor Média do Trc Anterior" ),
	CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_OBS_SIGLA						( 50017, false, "(org) Editor Obs / Sigla", "(org) Editor Obs / Sigla" ),

	CTE_FUNCAO_ID_ORG_ZERA_MEDIA_MEDIDA                    ( 50018, false,    "(org) Zerar Média Medida", "(org) Zerar Média Medida" ),
	CTE_FUNCAO_ID_ORG_INICAR_SEQUENCIA_AUTO                ( 50019, false,    "(org) Inicar Sequencia Automatica", "(org) Inicar Sequencia Automatica" ),

	/**
	 * From here the IDs jump to 50050 and then rise by 10 up to 50100, the last constant, so an
	 * unused value in between such as 50020 makes fromMenuID return CTE_FUNCAO_ID_NONE.
	 */
	CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_COMPLETO_NO_SELETOR_TULIPA		( 50050, false, "(org) Editor Completo (ini Seleção Tulipa)", "(org) Editor Completo (ini Seleção Tulipa)" ),

	CTE_FUNCAO_ID_ORG_ABRIR_EDITOR_HODOM_CONFERENCIA_CAPTURADO	    ( 50060, false, "(org) Editor Hodom Conferência ( capturado )", "(org) Editor Hodom Conferência ( capturado )" ),
	CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_DIRETO		    ( 50070, false, "(org) Recaptura Hodom Conferência (direto)", "(org) Recaptura Hodom Conferência (direto)" ),
	CTE_FUNCAO_ID_ORG_RECAPTURA_HODOM_CONFERENCIA_COM_CONFIRMACAO	( 50080, false, "(org) Recaptura Hodom Conferência (com confirmação)", "(org) Recaptura Hodom Conferência (com confirmação)" ),
	CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_DIRETO        		( 50090, false, "(org) Apaga Hodom Conferência (direto)", "(org) Apaga Hodom Conferência (direto)" ),
	CTE_FUNCAO_ID_ORG_APAGA_HODOM_CONFERENCIA_COM_CONFIRMACAO		( 50100, false, "(org) Apaga Hodom Conferência (com confirmação)", "(org) Apaga Hodom Conferência (com confirmação)" );
	

	/**
	 * Fixed name string kept as a literal, so renaming the enum does not change it.
	 */
	public final static String CTE_NOME = "EnumTNavFormatacao";
	/**
	 * Shared fallback for both lookups; it is also the first declared constant (ordinal 0), so
	 * fromIdx(0) and a failed lookup return the same value.
	 */
	public final static EnumFuncaoID CTE_VALOR_SEGURANCA = CTE_FUNCAO_ID_NONE;    // Nunca mudar

	/**
	 * Numeric code matched by fromMenuID; uniqueness is not enforced by the code, although all the
	 * shown values are distinct.
	 */
	private final int iFuncaoID;
	private final boolean bAceitaRepetenciaMultipla;  // Se true, pode ter vários deste na mesma tela.

	/**
	 * Main label text of the function; it may contain \n line breaks.
	 */
	private final String strItemDescricao;
	/**
	 * Second label text, usually equal to the description but different in a few entries, for
	 * example 50001 and 50003.
	 */
	private final String strItemSummary;

	// Armazena o Valor de forma Interno,
	EnumFuncaoID( final int iFuncaoID,
				  final boolean bAceitaRepetenciaMultipla,
				  final String strItemDescricao,
				  final String strItemSummary )
	{
		// Values are stored exactly as given, without validation, and the final fields keep them
		// unchanged for the constant's lifetime.
		this.iFuncaoID           		  = iFuncaoID;
		this.bAceitaRepetenciaMultipla    = bAceitaRepetenciaMultipla;
		this.strItemDescricao             = strItemDescricao;
		this.strItemSummary               = strItemSummary;
	}

	public boolean isbAceitaRepetenciaMultipla() {  return bAceitaRepetenciaMultipla; }

	public int getiFuncaoID() {
		return iFuncaoID;
	}

	/**
	 * Linear scan over values() in declaration order, comparing getiFuncaoID(). The first match
	 * wins, so if two constants ever shared an ID, the one declared earlier would hide the other.
	 * Example: fromMenuID(431) returns CTE_FUNCAO_ID_DEC_HODOM, while fromMenuID(0) returns
	 * CTE_FUNCAO_ID_NONE.
	 */
	public static EnumFuncaoID fromMenuID( final int iMenuID )
	{
		for ( EnumFuncaoID itemMenu : EnumFuncaoID.values() )
			if ( itemMenu.getiFuncaoID() == iMenuID )
				return itemMenu ;

		// Reached only when no ID matched, which includes negative and unused numbers.
		return CTE_VALOR_SEGURANCA;
	}

	/**
	 * Maps a declaration position back to its constant by scanning values() and comparing
	 * ordinal(). For 0 through values().length - 1 this gives the same result as values()[iIdx],
	 * but any other index returns CTE_FUNCAO_ID_NONE instead of throwing. Example: fromIdx(1) is
	 * CTE_FUNCAO_ID_SEM_FUNCAO, and fromIdx(-1) is CTE_FUNCAO_ID_NONE.
	 */
	public static EnumFuncaoID fromIdx( final int iIdx )
	{
		for ( EnumFuncaoID item : EnumFuncaoID.values() )
			if ( item.ordinal() == iIdx )
				return item ;

		// Same value as fromIdx(0), so a caller cannot tell index 0 from an out-of-range index by
		// the result alone.
		return CTE_VALOR_SEGURANCA;
	}


	public String getStrItemDescricao() {
		return strItemDescricao;
	}

	public String getStrItemSummary() {
		return strItemSummary;
	}
}
