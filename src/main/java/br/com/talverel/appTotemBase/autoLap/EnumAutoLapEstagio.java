package br.com.talverel.appTotemBase.autoLap;

/** Estágio do auto lap: desarmado, ou armado esperando o carro chegar na referência. */
public enum EnumAutoLapEstagio {
    CTE_AUTOLAP_DESARMADO_OFF,
    CTE_AUTOLAP_AGUARDA_CLICK_NA_REF
}
