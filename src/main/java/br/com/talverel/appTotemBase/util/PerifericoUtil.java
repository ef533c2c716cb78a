/*
 * Prompts the user about device settings the app depends on. GPS is requested when the working
 * mode needs it, and Android's automatic date/time is questioned when the configured mode keeps a
 * precise clock. The date/time path reads the system AUTO_TIME setting and shows a yes/no dialog.
 * Only on confirmation does it open the system date settings screen.
 */
package br.com.talverel.appTotemBase.util;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelDialogListener;

public class PerifericoUtil {


    /**
     * Asks only when ModoUtils.PrecisaDeGPS is true and the GPS object reports itself off; the
     * prompt itself is left to the GPS object.
     */
    public static void PerguntaLigarGPSSePrecisar(HodomController pParHodom)
    {
        if (ModoUtils.PrecisaDeGPS())
            if (!pParHodom.getGpsTotem().isGPSAndroidLigado_NanoBoxGPS_SempreLigado())
                pParHodom.getGpsTotem().PerguntaSeQuerLigarGPS_SeGPSOFF_NaoChamarDireto();
    }//Fim PerguntaLigarGPSSePrecisar =======================================================================================

    public static void PerguntaDesabilitarAjusteAutoDataHoraSePrecisarx(Context pParContext)
    {
        int iAutoTime = 0;

        // The read defaults to 0 when the setting is absent, and any value above 0 is treated as
        // automatic time being on.
        iAutoTime = Settings.System.getInt (pParContext. getContentResolver(), Settings.System.AUTO_TIME, 0);

        // Both conditions must hold, a precise-clock working mode and automatic time on; otherwise
        // nothing is shown.
        if (Model.getPreferences().getOpModoTrabalho().isbTemClockPreciso())
            if (iAutoTime > 0)
                AbreTelaControlPanelDateTimex(pParContext);
    }//Fim PerguntaDesabilitarAjusteAutoDataHoraSePrecisar =======================================================================================



    private static void AbreTelaControlPanelDateTimex(final Context parContext) {
        final String STR_TITULO_AJUSTE_DATA_HORA_AUTOMATICO = "Desligar Auto Ajuste";
        final String STR_TEXTO_AJUSTE_DATA_HORA_AUTOMATICO =
                "O ajuste automático de Data e Hora do Android está LIGADO e pode alterar o relógio inexperadamente.\n" +
                "Por favor desabilite (desligue) o Ajuste Automático de Data/Hora na tela que vai aparecer em seguida.";
        final String STR_ITEM_SIM_DESLIGAR_AUTOMATICO_DATA_HORA = "Sim, Desligar";
        final String STR_ITEM_CANCELAR_AJUSTE_DATA_HORA_AUTOMATICO = "Cancelar";

        // onOk opens the system date settings, while onCancel does nothing, so the automatic
        // setting stays as it is and nothing here asks again.
        Dlgs.DlgSimNaoColor(parContext, STR_TITULO_AJUSTE_DATA_HORA_AUTOMATICO, STR_TEXTO_AJUSTE_DATA_HORA_AUTOMATICO,
                STR_ITEM_SIM_DESLIGAR_AUTOMATICO_DATA_HORA, STR_ITEM_CANCELAR_AJUSTE_DATA_HORA_AUTOMATICO, -256,
                new OnOkCancelDialogListener() {
                    @Override
                    public void onOk() {
                        ShowIntentAndroidDialogDateTime(parContext);

                    }
                    @Override
                    public void onCancel() {
                    }
                });
    }// Fim AbreTelaControlPanelDateTime() -----------------------------------------------------------------------------------------

    /**
     * Public, so it can be called directly to open the Date & time screen without the confirmation
     * dialog; the user changes the setting there, and this class does not recheck it afterwards.
     */
    public static void ShowIntentAndroidDialogDateTime(Context parContext) {
        Intent intent = new Intent(android.provider.Settings.ACTION_DATE_SETTINGS);

        parContext.startActivity(intent);
    }



}
