package br.com.talverel.appTotemBase.batSemSinal;

/**
 * Alarme de energia a mostrar e se o usuario pediu para oculta-lo.
 */
public class TRegAlarmeStatusVisual
{
	public EnumAlarmeBatAtivado opAlarmeBatAtivado = EnumAlarmeBatAtivado.CTE_BATALARME_INDEFINIDO_DUMMY;
	public boolean bForcaHide = false;
}
