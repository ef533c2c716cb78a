package br.com.talverel.hodom;

/** Hora do RTC da caixa que veio com o último pacote de km, em centésimos do dia. */
public class TRegBlackBoxDadosClock {
    public int iHoraSensorBlueCent;
}
