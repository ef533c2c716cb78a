package br.com.talverel.PopupConfig;

/**
 * Comandos que as paginas de configuracao mandam para a MainActivity. bFechaTodosPopus: o comando
 * troca ou grava a configuracao inteira, entao as paginas abertas se fecham antes dele.
 */
public enum EnumComandoConfigListener
{
	CTE_CMD_MUDAR_CENARIO                                  ( true  ),
	CTE_CMD_IMPORTAR_CONFIG_EXEMPLO                        ( true  ),
	CTE_CMD_SALVAR_CONFIG_COMO_EXEMPLO_FECHAR_TODAS_CONFIG ( true  ),
	CTE_CMD_APAGAR_SENHA_SELF_RALLY                        ( false ),
	CTE_CMD_SELECTOR_SETAR_DESTINO_SOM                     ( false ),
	CTE_CMD_ESCOLHEU_BLUE_A_PILOTO_A_NO_MAIN               ( false ),
	CTE_CMD_ESCOLHEU_BLUE_B_SENSOR_BLUE                    ( false ),
	CTE_CMD_ESCOLHEU_BLUE_C_PILOTO_B_NO_MAIN               ( false ),
	CTE_CMD_FINALIZA_SELETOR_IMPRESSORA_BLUETOOTH_I        ( false ),
	CTE_CMD_RESTARTA_BLUE_DEVICES                          ( false );

	private final boolean bFechaTodosPopus;

	EnumComandoConfigListener( boolean bFechaTodosPopus )
	{
		this.bFechaTodosPopus = bFechaTodosPopus;
	}

	public boolean isbFechaTodosPopus() { return bFechaTodosPopus; }
}
