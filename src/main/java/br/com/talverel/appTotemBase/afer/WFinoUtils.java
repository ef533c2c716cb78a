package br.com.talverel.appTotemBase.afer;

import android.content.Context;
import android.util.DisplayMetrics;

import br.com.talverel.appTotemBase.calculos.EnumTipoAfericao;
import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.cteIniFile.EnumWFinoPrecisao;

/**
 * Ajuste fino do W (ou do fator do GPS) em metros por km: +1 m/km faz o hodômetro marcar 1 m a
 * mais a cada km. O passo é uma unidade da última casa da precisão escolhida.
 */
public class WFinoUtils {

    private final EnumTipoAfericao opTipoAfericao;
    private EnumWFinoPrecisao opWFinoPrecisao;
    private double dW_Ou_FatorBase;
    private double dAjusteMPorKm;

    public WFinoUtils(Context context, DisplayMetrics dm, boolean bOrigemSnsBlue, EnumWFinoPrecisao opPrecisao) {
        opTipoAfericao = bOrigemSnsBlue ? EnumTipoAfericao.CTE_AFER_W_SENSORBLUE : EnumTipoAfericao.CTE_AFER_CAL_GPS;
        opWFinoPrecisao = opPrecisao;
        if (!bOrigemSnsBlue)
            dW_Ou_FatorBase = Model.getPreferences().getdAferCALGPS();
        else
            dW_Ou_FatorBase = Model.getPreferences().getOpOrigemHodom().isOrigemSensorB() ? Model.getPreferences().getiW_B_SensorBlue() : Model.getPreferences().getiW_A_SensorBlue();
    }

    private double Passo() { return Math.pow(10, -opWFinoPrecisao.getOpCasasDecimais().getiCasas()); }

    public void IncAjusteFinoValue() { dAjusteMPorKm += Passo(); }
    public void DecAjusteFinoValue() { dAjusteMPorKm -= Passo(); }

    /** Próxima precisão da lista (volta à primeira depois da última). */
    public void TrocaPrecisao() {
        EnumWFinoPrecisao[] v = EnumWFinoPrecisao.values();
        opWFinoPrecisao = v[(opWFinoPrecisao.ordinal() + 1) % v.length];
    }

    public EnumWFinoPrecisao getOpWFinoPrecisao() { return opWFinoPrecisao; }

    /** O fator cresce na proporção do ajuste; o W (pulsos por km) diminui. */
    public double getdW_Ou_FatorGPS_NOVO() {
        double dRazao = 1.0 + dAjusteMPorKm / 1000.0;
        return (opTipoAfericao == EnumTipoAfericao.CTE_AFER_W_SENSORBLUE) ? dW_Ou_FatorBase / dRazao : dW_Ou_FatorBase * dRazao;
    }

    /** Texto principal: o valor novo; segundo: o ajuste em m/km. */
    public void RefreshWFino(boolean bComAjuste, TRegTresTextos RegTextos) {
        RegTextos.setStrTextMain(FormataNavTotem.strW_Ou_Fator(bComAjuste ? getdW_Ou_FatorGPS_NOVO() : dW_Ou_FatorBase, opTipoAfericao));
        RegTextos.setStrTextSegundo(FormataNavTotem.strMPorKmComSinal_TrataNDx(dAjusteMPorKm, opWFinoPrecisao.getOpCasasDecimais(), "m/km"));
    }

    /** Um W (ou fator) digitado vira a nova base, sem ajuste. */
    public void ForcaValoresFrom_AferNova(EnumTipoAfericao opTipo, double dValor, TRegTresTextos RegTextos) {
        dW_Ou_FatorBase = dValor;
        dAjusteMPorKm = 0;
        RefreshWFino(true, RegTextos);
    }
}
