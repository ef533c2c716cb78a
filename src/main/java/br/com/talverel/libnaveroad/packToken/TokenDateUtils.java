/*
 * Places a moment in milliseconds against a start and an end, and writes a period as text with
 * both dates in dd/MM/yyyy. getTimeLineStatus gives the status that
 * getStrProvaTimeLineTextoFriendly turns into a phrase. The methods share no state, so they can be
 * called in any order.
 */
package br.com.talverel.libnaveroad.packToken;

import java.util.Calendar;

import br.com.talverel.packFormatacoes.EnumCalFormat;
import br.com.talverel.packFormatacoes.FormatCalendar;

/**
 * Datas dos periodos de uma prova (inscricao, prova): situacao em relacao ao agora e texto amigavel.
 */
public class TokenDateUtils {

	public static EnumDatePeriodTimelineStatus getTimeLineStatus( long lAgoraMS, long lStartMS, long lEndMS )
	{
		// Both bounds count as inside: a lAgoraMS equal to lStartMS or to lEndMS gives
		// CTE_TIMELINE_PERIODO_ATIVO. Only a moment strictly before the start or strictly after
		// the end leaves the period.
		if ( lAgoraMS < lStartMS )
			return EnumDatePeriodTimelineStatus.CTE_TIMELINE_PERIODO_NAO_INICIADO;
		if ( lAgoraMS > lEndMS )
			return EnumDatePeriodTimelineStatus.CTE_TIMELINE_PERIODO_ENCERRADO;
		return EnumDatePeriodTimelineStatus.CTE_TIMELINE_PERIODO_ATIVO;
	}

	public static String getStrData( long lDataMS )
	{
		// The instant is read in the device's default time zone, so the same milliseconds can show
		// a different day on a device set to another zone.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis( lDataMS );
		return FormatCalendar.CalendarToStr( cal, EnumCalFormat.opCAL_Data );
	}

	/**
	 * Ex.: "tem período de 01/03/2024 a 10/03/2024 e ainda não começou."
	 */
	public static String getStrProvaTimeLineTextoFriendly( EnumDatePeriodTimelineStatus opStatus, long lStartMS, long lEndMS )
	{
		String strPeriodo = "tem período de " + getStrData( lStartMS ) + " a " + getStrData( lEndMS );
		// A null status still gives the period text, ending with a plain full stop instead of a
		// state phrase.
		if ( opStatus == null )
			return strPeriodo + ".";
		switch ( opStatus ) {
			case CTE_TIMELINE_PERIODO_NAO_INICIADO: return strPeriodo + " e ainda não começou.";
			case CTE_TIMELINE_PERIODO_ENCERRADO:    return strPeriodo + " e já terminou.";
			default:                                return strPeriodo + " e está aberto.";
		}
	}
}
