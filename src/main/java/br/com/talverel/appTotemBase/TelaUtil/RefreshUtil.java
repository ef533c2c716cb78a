package br.com.talverel.appTotemBase.TelaUtil;

import br.com.talverel.VwTotLib.EnumTNavEstado;
import br.com.talverel.VwTotLib.Vrc;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.calculos.TRegDados;
import br.com.talverel.packConst.EnumKmFormat;
import br.com.talverel.packFormatacoes.EnumHMSC;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.pakLayout.RectUtil;

/**
 * Escreve os valores da navegacao nos campos da tela.
 */
public class RefreshUtil {
    private static EnumTNavEstado opEstadoCorTNavAnterior = null;

    // Hodometro em metros mostrado em Km com as casas do formato
    public static void RefreshHodomQualquer(Vtf vtf, int iMetros, EnumKmFormat opFormato) {
        vtf.setText(FormatacoesUtils.IntKmToStr(iMetros, opFormato));
    }

    // Regressivo: abaixo de 1 Km mostra os metros inteiros, acima o Km no formato
    public static void RefreshHodomQualquerComInteiro(Vtf vtf, int iMetros, EnumKmFormat opFormato) {
        if (Math.abs(iMetros) < 1000)
            vtf.setText(String.valueOf(iMetros));
        else
            vtf.setText(FormatacoesUtils.IntKmToStr(iMetros, opFormato));
    }

    public static void RefreshTela_VelInstantanea(Vtf vtf, int iVelKmh) {
        vtf.setText(String.valueOf(iVelKmh));
    }

    // Texto com sinal (atrasado positivo) e a barra grafica
    public static void Refresh_TNav(Vtf vtf, Vrc vrc, TRegDados.TRegTNav regTNav) {
        vtf.setText(FormatacoesUtils.strHMSC(regTNav.getiTNavComSinalCent(), EnumHMSC.opHMSC_SINAL_VARIAVEL));
        vrc.setTNavCent(regTNav.getiTNavSemSinalCent(), regTNav.isbTNavAtrasado());
    }

    /**
     * Estado do TNav pelos limites de cor (zerado dentro deles) e, se mudou ou se o refresh e'
     * forcado, a cor do texto do TNav para o estado.
     */
    public static void CalcTNavComSinal_SetaCorControleTNav_SePrecisar(boolean bRefreshForcado, TRegDados RegDados,
                                                                       TelaUIRam UiVw, TRegTelaRects Rc,
                                                                       int iTNavSemSinalCent, boolean bAtrasado) {
        EnumTNavEstado op = EnumTNavEstado.CTE_TNAV_ZERADO_CENTRAL;
        if (bAtrasado && iTNavSemSinalCent > RegDados.RegNavEstadoCorTNav.iLimiteAtrasCent)
            op = EnumTNavEstado.CTE_TNAV_ATRASADO;
        else if (!bAtrasado && iTNavSemSinalCent > RegDados.RegNavEstadoCorTNav.iLimiteAdianCent)
            op = EnumTNavEstado.CTE_TNAV_ADIANTADO;

        if ((bRefreshForcado || op != opEstadoCorTNavAnterior) && !RectUtil.Vazio_Dummy(Rc.RectTNav)) {
            UiVw.Seta_CorTexto_CorTNavVariavel(UiVw.mText_TNav, op);
            opEstadoCorTNavAnterior = op;
        }
    }
}
