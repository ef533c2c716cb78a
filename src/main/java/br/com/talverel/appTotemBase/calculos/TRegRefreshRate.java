package br.com.talverel.appTotemBase.calculos;

/** Medidor de taxa de refresh da tela ou de envio ao kit piloto. */
public class TRegRefreshRate {
}
