/*
 * Pins the exact text produced by FormatacoesUtils and FormatCalendar. Times are given in
 * hundredths of a second, distances as integer metres, speeds in tenths, plus calendar dates. Each
 * assertion ties one input to one string, so any change in padding, sign or rounding fails here.
 */
package br.com.talverel.packFormatacoes;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packUtilsTotem.EvoUtils;

public class FormatacoesUtilsTest {

    @Test
    public void horaEmCentesimos() {
        // 1 h 2 min 3 s is 3723 s; 3723 × 100 + 45 = 372345 hundredths.
        long lCent = EvoUtils.HMSCToCent(1, 2, 3, 45);
        assertEquals("01:02:03.45", FormatacoesUtils.strHMSC(lCent, EnumHMSC.opHMSC));
        assertEquals("01:02:03", FormatacoesUtils.strHMSC(lCent, EnumHMSC.opHMS));
        // 0.45 s arredondado ao decimo: .5
        assertEquals("01:02:03.5", FormatacoesUtils.strHMSC(FormatacoesUtils.ArredondaDeFato(lCent, EnumHMSC.opHMSD), EnumHMSC.opHMSD));
        // 6025 hundredths is 60.25 s, shown as 1 min 00.25 with a minus sign; for the positive 50
        // below the sign is "+".
        assertEquals("-1:00.25", FormatacoesUtils.strHMSC(-6025, EnumHMSC.opHMSC_SINAL_VARIAVEL));
        assertEquals("+0.50", FormatacoesUtils.strHMSC(50, EnumHMSC.opHMSC_SINAL_VARIAVEL));
        // regressivo: 1.01 s que faltam aparecem como 2 s
        assertEquals("-00:00:02", FormatacoesUtils.strHMSC(-101, EnumHMSC.opHMS_REGRESSIVO_Arred));

        // CentToHMSC reverses HMSCToCent, splitting the same total back into 1, 2, 3 and 45.
        HoraHMSC hmsc = EvoUtils.CentToHMSC(lCent, false);
        assertEquals(1, hmsc.getiHor());
        assertEquals(2, hmsc.getiMin());
        assertEquals(3, hmsc.getiSec());
        assertEquals(45, hmsc.getiCent());
    }

    @Test
    public void kmVelocidadeEData() {
        // 12345 m gives "12.345".
        assertEquals("12.345", FormatacoesUtils.IntKmToStr3Casas(12345));
        // With op2Casas_10m, 59 m gives "0.05": the remaining 9 m is dropped, not rounded up.
        assertEquals("0.05", FormatacoesUtils.IntKmToStr(59, EnumKmFormat.op2Casas_10m));
        assertEquals("-0.050", FormatacoesUtils.IntKmToStr3Casas(-50));
        // -5 tenths of km/h gives "-0.5".
        assertEquals("-0.5", FormatacoesUtils.IntVelToStr1Casa(-5));
        // Pads 7 with zeros to a width of 3.
        assertEquals("007", FormatacoesUtils.sp_0ux(3, 7));

        Calendar cal = new GregorianCalendar(2024, Calendar.MARCH, 5, 7, 8, 9);
        assertEquals("05/03/2024 07:08:09", FormatCalendar.CalendarToStr(cal, EnumCalFormat.opCAL_DataHMS));
        assertEquals("a2024m03d05", FormatCalendar.CalendarToStr(cal, EnumCalFormat.opCAL_aYYYYmMMdDD));
    }
}
