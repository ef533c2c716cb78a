package br.com.talverel.hodom.bean;

/** Como a origem entrega o km: valor absoluto (contador da caixa) ou incremento (GPS, simulador). */
public enum EnumTipoHodomUpdate {
    CTE_KM_VALUE_FROM_ABSOLUTO,
    CTE_KM_VALUE_FROM_DELTA_INCREMENTO
}
