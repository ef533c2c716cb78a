package br.com.talverel.hodom.bean;

/** Tipo de toque numa tecla da botoeira: toque seco, primeira repetição (segurou) ou repetições seguintes. */
public enum EnumTipoToqueTecla {
    CTE_TOQUE_SECO,
    CTE_PRIMEIRA_REPETENCIA,
    CTE_REPETENCIAS_SEGUINTES
}
