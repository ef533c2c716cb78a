package br.com.talverel.hodom.AutoW;

import br.com.talverel.hodom.bean.TRegBotaoECaptura;

/**
 * Uma correção do hodômetro: o clique com a captura do instante, o km acumulado que vale ali
 * (digitado ou da referência) e os erros calculados contra o ponto exato anterior.
 */
public class TRegLogCorrecao {

    /** Aferição pela perna: razão distância exata / medida e o W (ou fator) que acertaria a perna. */
    public static class TRegAferCalc {
        double dRazaoDExata_Por_DMedida = 1.0;
        double dAFER_Novo_Ou_Sugerido;

        public double getdRazaoDExata_Por_DMedida() { return dRazaoDExata_Por_DMedida; }
        public double getdAFER_Novo_Ou_Sugerido() { return dAFER_Novo_Ou_Sugerido; }
    }

    /** Correção aplicada em metros (digitado menos capturado) e a aferição da perna. */
    public static class TRegDadosCalc {
        double dCorrecaoAplicadaMetroAbsolutoDecimal;
        private TRegAferCalc RegAferCalc = new TRegAferCalc();

        public double getdCorrecaoAplicadaMetroAbsolutoDecimal() { return dCorrecaoAplicadaMetroAbsolutoDecimal; }
        public TRegAferCalc getRegAferCalc() { return RegAferCalc; }
        public void setRegAferCalc(TRegAferCalc reg) { RegAferCalc = reg; }
    }

    public static class TRegErroKmTodos {
        private final TRegDadosCalc RegDadosCalc = new TRegDadosCalc();

        public TRegDadosCalc getRegDadosCalc() { return RegDadosCalc; }
    }

    private final EnumTipoKmCorrecao opTipoKmCorrecao;
    private TRegBotaoECaptura RegPtoFisicoBotECapt = new TRegBotaoECaptura();
    private double dValorDigitadoAcumulado;
    private String strNome = "";
    private final TRegErroKmTodos RegErroKmTodos = new TRegErroKmTodos();

    public TRegLogCorrecao(EnumTipoKmCorrecao opTipoKmCorrecao) {
        this.opTipoKmCorrecao = opTipoKmCorrecao;
    }

    public EnumTipoKmCorrecao getOpTipoKmCorrecao() { return opTipoKmCorrecao; }
    public TRegBotaoECaptura getRegPtoFisicoBotECapt() { return RegPtoFisicoBotECapt; }
    public void setRegPtoFisicoBotECapt(TRegBotaoECaptura reg) { RegPtoFisicoBotECapt = reg; }
    public double getdValorDigitadoAcumulado() { return dValorDigitadoAcumulado; }
    public void setdValorDigitadoAcumulado(double d) { dValorDigitadoAcumulado = d; }
    public void setiValorDigitadoAcumulado(int i) { dValorDigitadoAcumulado = i; }
    public String getStrNome() { return strNome; }
    public void setStrNome(String s) { strNome = s; }
    public TRegErroKmTodos getRegErroKmTodos() { return RegErroKmTodos; }
}
