package br.com.talverel.appTotemBase.afer;

import android.content.Context;
import android.util.DisplayMetrics;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.libdialogs.Dlgs;
import br.com.talverel.libdialogs.OnOkCancelStringDialogListener;

/** Diálogos da aferição: digitar direto o W de um sensor ou o fator do GPS. */
public class AferUtils {

    private final Context mContext;
    private final EnumKmDigitadoNoAfer opKmDigitadoNoAfer;
    private final OnAferUtilsListener listener;

    /** Os números são o que a aferição mediu até aqui (metros, pulsos, fator, W); o diálogo direto não os usa. */
    public AferUtils(Context context, DisplayMetrics dm, int iMetrosMedidos, int iPulsosMedidos, double dFator, int iW,
                     EnumKmDigitadoNoAfer opKmDigitadoNoAfer, OnAferUtilsListener listener) {
        mContext = context;
        this.opKmDigitadoNoAfer = opKmDigitadoNoAfer;
        this.listener = listener;
    }

    /** Pede o novo valor, partindo do atual; texto que não é número positivo cancela. */
    public void DialogoDigitaValor_FATOR_NS(final EnumTipoAfer opTipoAfer, final OnAferDigitaFatorListener listenerOk) {
        String strAtual;
        switch (opTipoAfer) {
            case CTE_AFER_KM_SENSORBLUE_A: strAtual = "" + Model.getPreferences().getiW_A_SensorBlue(); break;
            case CTE_AFER_KM_SENSORBLUE_B: strAtual = "" + Model.getPreferences().getiW_B_SensorBlue(); break;
            default: strAtual = "" + Model.getPreferences().getdAferCALGPS(); break;
        }
        Dlgs.EditTextPrompt(mContext, opTipoAfer == EnumTipoAfer.CTE_AFER_KM_GPS ? "Fator do GPS" : "W (pulsos por km)", strAtual,
                new OnOkCancelStringDialogListener() {
                    @Override public void onOk(String strTexto) {
                        double dValor;
                        try {
                            dValor = Double.parseDouble(strTexto.trim().replace(',', '.'));
                        } catch (NumberFormatException e) {
                            dValor = 0;
                        }
                        if (dValor > 0) {
                            listenerOk.onOk(opTipoAfer, dValor);
                        } else {
                            Dlgs.ShowErro(mContext, "Valor inválido: " + strTexto, null);
                            listener.onCancela(opKmDigitadoNoAfer);
                        }
                    }

                    @Override public void onCancel() {
                        listener.onCancela(opKmDigitadoNoAfer);
                    }
                });
    }
}
