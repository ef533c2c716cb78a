/*
 * Static helpers for Android Location objects: distances and bearings through the platform's
 * Location methods, speed conversions between m/s and km/h, angle wrapping, tolerance-based
 * coordinate comparison, and text renderings of fixes. The string builders round each coordinate
 * half-up to 7 decimals with BigDecimal, then pass it to LatLonToStr, which by default renders
 * degrees, minutes and seconds with a hemisphere letter. A null fix renders as "Wpt Nulo" instead
 * of throwing.
 */
package br.com.talverel.libgps;

import android.location.Location;

import br.com.talverel.packFormatacoes.EnumCalFormat;
import br.com.talverel.packFormatacoes.FormatCalendar;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;

public class GPSUtil
{
	public static final String CTE_ABRE_CONTATO		= "[";
	public static final String CTE_FECHA_CONTATO		= "]";
	
	/**
	 * Returns the distance in meters that Location.distanceBetween writes to results[0]; the array
	 * also has room for the bearings it fills. A null point or any exception yields 0, so a
	 * failure looks the same as two identical points.
	 */
	public static float DistBetween( Location wptA , Location wptB )
	{float[] results = new float[3];

		try
		{if( (wptA != null) && (wptB != null) )
		{Location.distanceBetween
							(wptA.getLatitude() , wptA.getLongitude() 
							,wptB.getLatitude() , wptB.getLongitude()
							,results);
		return results[0];}}
	catch (Exception e)
		{ }

	return 0;}
	
	/**
	 * Works like the Location overload but takes raw degrees; an exception from the platform call
	 * also gives 0.
	 */
	public static float DistBetween( double dLatA , double dLonA , double dLatB , double dLonB )
	{float[] results = new float[3];
		
		try
		{	Location.distanceBetween(dLatA , dLonA , dLatB , dLonB , results);
		return results[0];}
			
		catch (Exception e)
		{ }

		return 0;}

	
	/**
	 * Copies position, speed, altitude, accuracy and time, and copies bearing only when the source
	 * has one, so an existing bearing on wptB is otherwise kept. Returns false without changing
	 * anything when either argument is null; reassigning wptB is local and only sends a null
	 * source into that early return.
	 */
	public static boolean CopyLocation_A_Para_B_Nem_Todos_Dados( Location wptA , Location wptB )
	{if( wptA == null )
			wptB = null;

		if( wptB == null )
			return false;

		wptB.setLatitude(wptA.getLatitude());
		wptB.setLongitude(wptA.getLongitude());
		wptB.setSpeed( wptA.getSpeed() );

		if( wptA.hasBearing() )
			wptB.setBearing(wptA.getBearing());

		wptB.setAltitude(wptA.getAltitude());
		wptB.setAccuracy(wptA.getAccuracy());
		wptB.setTime( wptA.getTime() );
		return true;}
	
	/**
	 * Computes 90 minus the angle, wrapped by limitAngleDegree: 0 gives 360-270=90, 30 gives 60,
	 * and 90 gives limit(360)=360 and so 0.
	 */
	public static float AnguloDegreeToAzimuteDegree(float anguloD)
	{return ( 360.0f - limitAngleDegree(anguloD + 360.0f - 90.0f) );}
	
	/**
	 * Applies the same mapping in radians, converting through degrees so that limitAngleDegree can
	 * be used.
	 */
	public static float AzimuteRadToAnguloRad(float azimuteRad)
	{return (float) Math.toRadians( 360.0f - limitAngleDegree((float) Math.toDegrees(azimuteRad) + 360.0f - 90.0f) );}
	
	public static float SomaAngleDegreeELimita( float anguloA , float anguloB )
	{return limitAngleDegree(anguloA + anguloB);}

	/**
	 * Returns the bearing in degrees from Location.bearingTo. A null argument returns 0 and an
	 * exception returns -1, so a result of 0 can also mean a missing point.
	 */
	public static float BearingBetween_Origem_Destino( Location origem , Location destino )
	{if( (origem != null) && (destino != null) )
	{try
		{return origem.bearingTo(destino);}
	catch (Exception e)
		{return -1.0f;}}

		return 0.0f;}
	
	/**
	 * Multiplies m/s by 3.6 and floors the result: 13.9 m/s gives 50.04, returned as 50. A null
	 * fix throws inside the try and yields 0.
	 */
	public static int VelMs_To_VelInteiraKmHr( Location wpt )
	{try
		{final double DVEL  = (double) wpt.getSpeed();
		final double diVel = DVEL * 3.6d;
		return (int) Math.floor(diVel);}
	catch( Exception e )
	{}
	
	return 0;}
	
	/**
	 * Divides in float: 36 km/h gives 10.0 m/s.
	 */
	public static float VelKmHr_To_VelMs( int iVelKmHr )
	{return (float) (iVelKmHr / 3.6f);}
	
	/**
	 * Two fixes count as the same point when latitude and longitude each differ by less than
	 * 0.000001 degrees. There is no null guard, so a null argument throws.
	 */
	public static boolean WptsIguais( Location wpt1 , Location wpt2 )
	{final double dDelta_6_Casas = 0.000001d;
	return 	( (Math.abs(wpt1.getLatitude()  - wpt2.getLatitude())  < dDelta_6_Casas)
		   && (Math.abs(wpt1.getLongitude() - wpt2.getLongitude()) < dDelta_6_Casas) ); }

	public static boolean LatOrLonIguais( double dValor1 , double dValor2 )
	{final double dDelta_6_Casas = 0.000001d;
	return 	( (Math.abs(dValor1 - dValor2)  < dDelta_6_Casas) ); }
	
	public static boolean isValidLatitude( double lat )
	{if( (lat >= -90) && ( lat <= 90) )
		return true;
	return false;}

	/**
	 * new BigDecimal(double) takes the exact binary value, so setScale rounds that value. Callers
	 * pass 4, which is BigDecimal.ROUND_HALF_UP.
	 */
	public static double round(double value, int places, int opRoundingMode) 
	{BigDecimal bd = new BigDecimal(value);
			bd = bd.setScale(places, opRoundingMode);
			return bd.doubleValue();}
	
	public static String LocationToString( Location wptA )
	{if( wptA == null )
			return "Wpt Nulo";

		return 	"lat=" + LatLonToStr(round(wptA.getLatitude(), 7,BigDecimal.ROUND_HALF_UP),true)
		+ " / " + "lon=" + LatLonToStr(round(wptA.getLongitude(), 7,BigDecimal.ROUND_HALF_UP),false);}
	
	public static String LocationToStringCompleto( Location wptA )
	{if( wptA == null )
		return "Wpt Nulo";
	
	// The fix's epoch millis go into a default-zone Calendar, which is formatted as a date and
	// H:M:S, followed by the speed in floored km/h and raw m/s.
	Calendar wptCal = Calendar.getInstance();
	wptCal.setTimeInMillis( wptA.getTime() );

		return 	"lat=" + LatLonToStr(round(wptA.getLatitude(), 7,BigDecimal.ROUND_HALF_UP),true)
					+ " / " + "lon=" + LatLonToStr(round(wptA.getLongitude(), 7,BigDecimal.ROUND_HALF_UP),false)
					+ " / " + FormatCalendar.CalendarToStr(wptCal, EnumCalFormat.opCAL_Data) + "," + FormatCalendar.CalendarToStr(wptCal, EnumCalFormat.opCAL_HMS)
				    + ", " + "V=" + String.valueOf(GPSUtil.VelMs_To_VelInteiraKmHr(wptA)) + "km/h" + " " + "V=" + String.valueOf(wptA.getSpeed()) + "m/s";}

	public static String LocationToTrackMakerSentence( Location wptA , boolean bWptValido )
	{if( wptA == null )
		return "Wpt Nulo";
	
	Calendar wptCal = Calendar.getInstance();
	wptCal.setTimeInMillis( wptA.getTime() );
	String strValido;
	
		if( bWptValido )
			strValido = "1";
		else
			strValido = "0";

		// Builds "t,d,lat,lon,date,time,altitude,valid": coordinates as plain doubles rounded to 7
		// places, altitude truncated to an int, and a last field of 1 or 0 taken from bWptValido.
		return 	"t,d,"  	
				    + round(wptA.getLatitude(), 7,BigDecimal.ROUND_HALF_UP) + "," + round(wptA.getLongitude(), 7,BigDecimal.ROUND_HALF_UP)
				    + "," + FormatCalendar.CalendarToStr(wptCal, EnumCalFormat.opCAL_Data) 
				    + "," + FormatCalendar.CalendarToStr(wptCal, EnumCalFormat.opCAL_HMS)
					+ "," + (int) wptA.getAltitude() 
				    + "," + strValido;}

	public static String LocationValidToStringSimples( boolean bValidWpt , Location wptA )
	{if( wptA == null )
			return "Wpt Nulo";

		if( bValidWpt )
			return LocationToStringSimples( wptA );
		else
			return "Wpt Invalido";}
	
	public static String LocationToStringSimples( Location wptA )
	{if( wptA == null )
			return "Wpt Nulo";
	
		return 	LatLonToStr(round(wptA.getLatitude(), 7,BigDecimal.ROUND_HALF_UP),true)
					+ " / " + LatLonToStr(round(wptA.getLongitude(), 7,BigDecimal.ROUND_HALF_UP),false);}
	
	public static String LocationToStringRasterStatus( Location wptA )
	{if( wptA == null )
			return "Wpt Nulo";

		// Puts latitude and longitude on separate lines instead of joining them with " / ".
		return 	"lat=" + LatLonToStr(round(wptA.getLatitude(), 7,BigDecimal.ROUND_HALF_UP),true)
		+ "\n" + "lon=" + LatLonToStr(round(wptA.getLongitude(), 7,BigDecimal.ROUND_HALF_UP),false);}
	
	public static String WptToStr(double dLat, double dLon)
	{return 	"lat=" + LatLonToStr(round(dLat, 7,BigDecimal.ROUND_HALF_UP),true)
	+ " / " + "lon=" + LatLonToStr(round(dLon, 7,BigDecimal.ROUND_HALF_UP),false);
	}

	/**
	 * Skips the 7-decimal rounding that the other builders apply before formatting.
	 */
	public static String WptToStrIlimitado(double dLat, double dLon)
	{return 	"lat=" + LatLonToStr(dLat, true)
				+ " / " + "lon=" + LatLonToStr(dLon, false);
	}

	public static String LatLonToStr( double dLatOuLong , boolean bEhLatitude )
	{ return LatLonToStr(dLatOuLong , bEhLatitude , EnumLatLonFormat.CTE_LATLON_GRAUS_MINUTO_SEGUNDO );}

	public static String LatLonToStr( double dLatOuLong 
			                        , boolean bEhLatitude 
			                        , EnumLatLonFormat opLatLonFormat )
	{String strRet = "";
		
		// The decimal case rounds half-up and pads to exactly 7 digits. The DMS case leaves the
		// splitting to the helper. Any other format returns an empty string.
		switch (opLatLonFormat)
		{case CTE_LATLON_GRAUS_DECIMAL:
			strRet +=   ""
							+ new DecimalFormat("0.0000000").format(GPSUtil.round(dLatOuLong , 7 , 4));
			break;
		
		case CTE_LATLON_GRAUS_MINUTO_SEGUNDO:
			strRet += getFormattedLocationInMDS_SegundoDuasCasas(bEhLatitude ,  dLatOuLong );
			break;

		default:
			break;}
		
		return strRet;}
	
	private static String getFormattedLocationInMDS_SegundoDuasCasas_Versaao_ERRADA( boolean isLatitude, double dl ) 
	{try
		{int latSeconds = (int) Math.round(3600 * dl * 100);
		String strRadical	        = "";
		int latSecondsNumerador   = latSeconds % 360000;
		int latDegrees            = latSeconds / 360000;

		if ( isLatitude )
			{
			if ( latDegrees < 0 )
				strRadical = "S";
			else
				strRadical = "N";
			}

		else
			{
			if ( latDegrees < 0 )
				strRadical = "W";
			else
				strRadical = "E";
			}

		latDegrees                = Math.abs(latDegrees);
		latSecondsNumerador       = Math.abs(latSecondsNumerador);

		int latMinutes            = latSecondsNumerador / 6000;
		int latSecondsDecimal     = latSecondsNumerador % 6000;

		return  String.valueOf(latDegrees) + '\u00B0' + " "
						+ String.valueOf(latMinutes)         + "'" + " " 
						+ new DecimalFormat("0.00").format(GPSUtil.round((latSecondsDecimal / 100.0) , 2 , 4)) + "" + "\"" + " "
						+ strRadical;}
	
		catch (Exception e)
			{ }
	
		return "error";}
	
	private static String getFormattedLocationInMDS_SegundoDuasCasas(boolean isLatitude, double coordinate) 
	{
		// The sign goes only into the N/S or E/W letter, with zero counted as N or E, and the
		// remaining arithmetic runs on the absolute value.
		char[] axisRef = {'N','S','E','W'};
		try {
			char axisSign = ' ';
			if ( isLatitude )
				axisSign = (coordinate >= 0)? axisRef[0]: axisRef[1];
			else
				axisSign = (coordinate >= 0)? axisRef[2]: axisRef[3];

			coordinate = Math.abs(coordinate);

			// Peels off whole degrees, minutes and seconds in turn, then keeps hundredths of a
			// second. For latitude -23.527195: degrees 23, 0.527195*60=31.63 gives minutes 31,
			// 0.6317*60=37.90 gives seconds 37 and hundredths 90, printed as 23° 31' 37.90" S.
			int degrees = (int) coordinate;
			coordinate -= degrees;
			coordinate *= 60;
			int minutes = (int) coordinate;
			coordinate -= minutes;
			coordinate *= 60;
			int seconds = (int) coordinate;
			coordinate -= seconds;
			int milliSeconds = (int) Math.round(coordinate*100);
			// Rounding can reach 100 hundredths, so the carries ripple upward: 59.996 seconds
			// becomes 0.00 and increments the minute, and if needed the degree.
			if( milliSeconds == 100 ) { milliSeconds = 0; seconds++; }
			if( seconds == 60 ) { seconds = 0; minutes++; }
			if( minutes == 60 ) { minutes = 0; degrees++; }

			return degrees + "" + '\u00B0' + " "
					+ minutes  + "'" + " "
					+ seconds  + "" + "."
					+ new DecimalFormat("00").format(milliSeconds)   + "\"" + " " 
					+ axisSign;

		} catch (Exception e) {}

		return "error";
	}

	/**
	 * Wraps only one turn: 370 becomes 10 and -30 becomes 330, but 800 becomes 440, and exactly
	 * 360 stays 360.
	 */
	public static float limitAngleDegree( float valor )
	{ if( valor > 360.0f )
			valor -= 360.0f;
	  
	  else if( valor < 0.0f )
	  			valor += 360.0f;
	  
	  return valor;}
	
}
