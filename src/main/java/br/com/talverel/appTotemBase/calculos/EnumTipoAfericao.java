package br.com.talverel.appTotemBase.calculos;

/** Como a origem do hodômetro é aferida: pelo W (pulsos por km) do sensor ou pelo fator do GPS. */
public enum EnumTipoAfericao {
    CTE_AFER_W_SENSORBLUE,
    CTE_AFER_CAL_GPS
}
