package br.com.talverel.cteIniFile;

import br.com.talverel.appTotemBase.afer.EnumTipoAfer;
import br.com.talverel.liberoad.EnumGrupoDeArquivo;

/**
 * Modo de trabalho no formato antigo. Nao e escolhido direto pelo usuario: o PreferencesBean o
 * deduz do tipo de equipamento, da origem do hodometro e da origem dos dados
 * (Converte_Config_Nova_To_Old). Cada modo diz o que a tela e os avisos tem.
 */
public enum EnumModoTrabalhoCompatibilidade
{
	// Argumentos: grupo de arquivo, afericao, comparado, droid piloto, sensor blue, colosso evo, hodometro digital
	opComparadoOriginal            ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_TRECHOSx,     EnumTipoAfer.CTE_AFER_KM_GPS,           true,  false, false, false, false ),
	opComparadoAferivel            ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_TRECHOSx,     EnumTipoAfer.CTE_AFER_KM_GPS,           true,  false, false, false, false ),
	opHodomComparadoComRoadBookx   ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK,     EnumTipoAfer.CTE_AFER_KM_GPS,           true,  false, false, false, false ),
	opHodomDigitalGPS              ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_DUMMY_UM_TRC, EnumTipoAfer.CTE_AFER_KM_GPS,           false, false, false, false, true  ),
	opHodomDigitalSensor           ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_DUMMY_UM_TRC, EnumTipoAfer.CTE_AFER_KM_SENSORBLUE_A,  false, false, true,  false, true  ),
	opDroidPilotox                 ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_TRECHOSx,     EnumTipoAfer.CTE_AFER_KM_GPS,           false, true,  false, false, false ),
	opDroidPilotoRoadBook          ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK,     EnumTipoAfer.CTE_AFER_KM_GPS,           false, true,  false, false, false ),
	opRoadBook_Com_ColossoEvo      ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK,     EnumTipoAfer.CTE_AFER_KM_SENSORBLUE_A,  false, false, true,  true,  false ),
	opHodomNavegadorGps            ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_TRECHOSx,     EnumTipoAfer.CTE_AFER_KM_GPS,           false, false, false, false, false ),
	opHodomNavegadorGpsComRoadBook ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK,     EnumTipoAfer.CTE_AFER_KM_GPS,           false, false, false, false, false ),
	opHodomNavegadorSensorx        ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_TRECHOSx,     EnumTipoAfer.CTE_AFER_KM_SENSORBLUE_A,  false, false, true,  false, false ),
	opHodomNavegadorSensorRoadBookx( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK,     EnumTipoAfer.CTE_AFER_KM_SENSORBLUE_A,  false, false, true,  false, false ),
	opHodomDebugGPS                ( EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK,     EnumTipoAfer.CTE_AFER_KM_GPS,           false, false, false, false, false );

	private final EnumGrupoDeArquivo opGrupoArquivo;
	private final EnumTipoAfer       opTipoAfer;
	private final boolean bComparado;
	private final boolean bDroidPiloto;
	private final boolean bSensorBlue;
	private final boolean bColossoEvo;
	private final boolean bHodomDigital;

	EnumModoTrabalhoCompatibilidade( EnumGrupoDeArquivo opGrupoArquivo, EnumTipoAfer opTipoAfer, boolean bComparado,
									 boolean bDroidPiloto, boolean bSensorBlue, boolean bColossoEvo, boolean bHodomDigital )
	{
		this.opGrupoArquivo = opGrupoArquivo;
		this.opTipoAfer     = opTipoAfer;
		this.bComparado     = bComparado;
		this.bDroidPiloto   = bDroidPiloto;
		this.bSensorBlue    = bSensorBlue;
		this.bColossoEvo    = bColossoEvo;
		this.bHodomDigital  = bHodomDigital;
	}

	public EnumGrupoDeArquivo getOpGrupoArquivo() { return opGrupoArquivo; }
	public EnumTipoAfer getOpTipoAfer()            { return opTipoAfer; }

	public boolean isbTemRoadBook()            { return opGrupoArquivo == EnumGrupoDeArquivo.CTE_GRUPO_ARQ_ROADBOOK; }
	public boolean isbEhComparado()            { return bComparado; }
	public boolean isbEhDroidPiloto()          { return bDroidPiloto; }
	public boolean isbTemSensorBlue()          { return bSensorBlue; }
	public boolean isbEhKitPilotoColossoEvo()  { return bColossoEvo; }
	public boolean isbHodomDigitalSimples()    { return bHodomDigital; }

	// O Droid Piloto recebe os dados de outro aparelho: e sempre escravo no Bluetooth.
	public boolean isbEhBlueSlave()            { return bDroidPiloto; }
	public boolean isbEhBlueMaster()           { return !bDroidPiloto; }

	// Quem navega (calcula TNav) precisa de relogio preciso, de log do TNav e dos avisos da navegacao.
	public boolean isbTemClockPreciso()        { return !bDroidPiloto; }
	public boolean isbTemLogTNav()             { return !bDroidPiloto && !bHodomDigital; }
	public boolean isbTemAvisoBipeKmIdeal()    { return !bDroidPiloto && !bHodomDigital; }
	public boolean isbTemAvisoPMMAntecipado()  { return !bDroidPiloto && !bHodomDigital; }
	public boolean isbTemAvisoRegressivoLargada() { return !bHodomDigital; }
	public boolean isbTemTelaHoraLargada()     { return !bHodomDigital; }

	// Na prova comparada a tela mostra a imagem de zerar e o tempo regressivo do fim de trecho.
	public boolean isbTemImagemZeramento()     { return bComparado; }
	public boolean isbTemTmpRegressivoFinalTrc() { return bComparado; }
}
