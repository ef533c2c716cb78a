package br.com.talverel.hodom;

/** De onde veio o aviso de que o trecho mudou. */
public enum EnumOrigemEventoPosMudaTrecho {
    CTE_EVENTO_POSMUDANCA_FROM_SENSOR_BLUE_PERCEBE_NO_MAIN
}
