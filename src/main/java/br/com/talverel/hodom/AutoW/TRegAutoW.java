package br.com.talverel.hodom.AutoW;

import java.util.Locale;

import br.com.talverel.appTotemBase.calculos.EnumTipoAfericao;
import br.com.talverel.cteIniFile.EnumOrigemHodom;
import br.com.talverel.hodom.AutoW.TelaELista.TRegUltimoPtoExato;
import br.com.talverel.hodom.AutoW.TRegLogCorrecao.TRegDadosCalc;

/**
 * Um item da lista do AutoW: a correção e a perna que ela fecha desde o ponto exato anterior. Uma
 * perna boa dá a razão distância exata / medida e o W (ou fator) que teria medido certo.
 */
public class TRegAutoW {

    /** Perna mínima (m) para a aferição valer. */
    public static final int CTE_PERNA_MINIMA_METROS = 200;

    public enum EnumTipoPerna {
        CTE_PERNA_OK("Perna ok", true),
        CTE_PERNA_SEM_PONTO_ANTERIOR("Sem ponto exato antes: corrija o hodômetro no início da perna", false),
        CTE_PERNA_CURTA("Perna menor que " + CTE_PERNA_MINIMA_METROS + " m", false),
        CTE_PERNA_W_MUDOU("O W (ou fator) mudou durante a perna", false);

        private final String strItemDescricao;
        private final boolean bTemWSugerido;

        EnumTipoPerna(String strItemDescricao, boolean bTemWSugerido) {
            this.strItemDescricao = strItemDescricao;
            this.bTemWSugerido = bTemWSugerido;
        }

        public String getStrItemDescricao() { return strItemDescricao; }
        public boolean isbTemWSugerido() { return bTemWSugerido; }
    }

    private final TRegLogCorrecao RegLogCorrecao;
    private EnumTipoPerna opTipoPerna = EnumTipoPerna.CTE_PERNA_SEM_PONTO_ANTERIOR;

    public TRegAutoW() { this(new TRegLogCorrecao(EnumTipoKmCorrecao.CTE_KM_LOG_AFERE)); }

    public TRegAutoW(TRegLogCorrecao log) { RegLogCorrecao = log; }

    public TRegLogCorrecao getRegLogCorrecao() { return RegLogCorrecao; }
    public EnumTipoPerna getOpTipoPerna() { return opTipoPerna; }

    /** Correção (digitado menos capturado) e a perna desde o ponto exato anterior (null: não há). */
    public void CalculaPerna(TRegUltimoPtoExato ant) {
        double dCapturado = RegLogCorrecao.getRegPtoFisicoBotECapt().getRegCapture().getdHodomAcumulado();
        double dW = RegLogCorrecao.getRegPtoFisicoBotECapt().getRegCapture().getdW_Ou_FatorGPS();
        TRegDadosCalc calc = RegLogCorrecao.getRegErroKmTodos().getRegDadosCalc();
        calc.dCorrecaoAplicadaMetroAbsolutoDecimal = RegLogCorrecao.getdValorDigitadoAcumulado() - dCapturado;
        calc.getRegAferCalc().dRazaoDExata_Por_DMedida = 1.0;
        calc.getRegAferCalc().dAFER_Novo_Ou_Sugerido = 0.0;
        if (ant == null) {
            opTipoPerna = EnumTipoPerna.CTE_PERNA_SEM_PONTO_ANTERIOR;
            return;
        }
        double dExata = RegLogCorrecao.getdValorDigitadoAcumulado() - ant.dKmExato;
        double dMedida = dCapturado - ant.dHodomCapturado;
        if (Math.abs(dW - ant.dW_Ou_Fator) > 0.0000001) {
            opTipoPerna = EnumTipoPerna.CTE_PERNA_W_MUDOU;
            return;
        }
        if (dMedida < CTE_PERNA_MINIMA_METROS || dExata < CTE_PERNA_MINIMA_METROS) {
            opTipoPerna = EnumTipoPerna.CTE_PERNA_CURTA;
            return;
        }
        double dRazao = dExata / dMedida;
        calc.getRegAferCalc().dRazaoDExata_Por_DMedida = dRazao;
        // W é pulso por km: andou mais que mediu, o km tem menos pulsos. O fator do GPS multiplica.
        boolean bW = RegLogCorrecao.getRegPtoFisicoBotECapt().getRegCapture().getOpOrigemHodom().getOpTipoAfericao() == EnumTipoAfericao.CTE_AFER_W_SENSORBLUE;
        calc.getRegAferCalc().dAFER_Novo_Ou_Sugerido = bW ? dW / dRazao : dW * dRazao;
        opTipoPerna = EnumTipoPerna.CTE_PERNA_OK;
    }

    /** Cabeçalho do CSV das correções; com bDebug inclui o instante em ms. */
    public static String getLayoutDebugTrue(boolean bDebug, int iVersaoLogKm) {
        return "Versao(" + iVersaoLogKm + "),Hora,Crono,Tipo,Nome,Origem,HodomCapturado,KmDigitado,Correcao,W_Ou_Fator,Perna,Razao,W_Sugerido"
                + (bDebug ? ",Ms" : "");
    }

    /** Uma linha do CSV (vírgula e ponto decimal), na ordem do cabeçalho. */
    public String ToStringCsv(boolean bDebug) {
        TRegCapture cap = RegLogCorrecao.getRegPtoFisicoBotECapt().getRegCapture();
        TRegDadosCalc calc = RegLogCorrecao.getRegErroKmTodos().getRegDadosCalc();
        return TAutoWController.CTE_VERSAO_LOG_KM + String.format(Locale.US, ",%d,%d,%s,%s,%d,%.3f,%.3f,%.3f,%.6f,%s,%.6f,%.6f",
                cap.getiRelogio(), cap.getiCrono(), RegLogCorrecao.getOpTipoKmCorrecao().name(), RegLogCorrecao.getStrNome().replace(',', ' '),
                cap.getOpOrigemHodom().getiTagSeco(), cap.getdHodomAcumulado(), RegLogCorrecao.getdValorDigitadoAcumulado(),
                calc.dCorrecaoAplicadaMetroAbsolutoDecimal, cap.getdW_Ou_FatorGPS(), opTipoPerna.name(),
                calc.getRegAferCalc().dRazaoDExata_Por_DMedida, calc.getRegAferCalc().dAFER_Novo_Ou_Sugerido)
                + (bDebug ? "," + cap.getCalNowAuxP2().getTimeInMillis() : "");
    }

    /** Refaz a correção de uma linha gravada por ToStringCsv (os cálculos são refeitos depois). */
    public static TRegAutoW FromStringCsv(String strLinha) {
        String[] c = strLinha.split(",", -1);
        TRegLogCorrecao log = new TRegLogCorrecao(EnumTipoKmCorrecao.valueOf(c[3]));
        TRegCapture cap = log.getRegPtoFisicoBotECapt().getRegCapture();
        cap.setiRelogio(Integer.parseInt(c[1]));
        cap.setiCrono(Integer.parseInt(c[2]));
        log.setStrNome(c[4]);
        cap.setOpOrigemHodom(EnumOrigemHodom.fromTag(Integer.parseInt(c[5])));
        cap.setdHodomAcumulado(Double.parseDouble(c[6]));
        log.setdValorDigitadoAcumulado(Double.parseDouble(c[7]));
        cap.setdW_Ou_FatorGPS(Double.parseDouble(c[9]));
        return new TRegAutoW(log);
    }
}
