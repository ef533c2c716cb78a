package br.com.talverel.hodom.AutoW.TelaELista;

/** O último ponto em que o km do carro ficou conhecido: início da próxima perna de aferição. */
public class TRegUltimoPtoExato {

    public final double dHodomCapturado;      // hodômetro (m) no clique
    public final double dKmExato;             // km acumulado que valia ali
    public final double dW_Ou_Fator;          // W ou fator em uso quando a perna começou

    public TRegUltimoPtoExato(double dHodomCapturado, double dKmExato, double dW_Ou_Fator) {
        this.dHodomCapturado = dHodomCapturado;
        this.dKmExato = dKmExato;
        this.dW_Ou_Fator = dW_Ou_Fator;
    }
}
