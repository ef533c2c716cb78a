package br.com.talverel.appTotemBase.afer;

/** O que o modo de trabalho afere: o W do sensor A, o do sensor B, ou o fator do GPS. */
public enum EnumTipoAfer {
    CTE_AFER_KM_SENSORBLUE_A,
    CTE_AFER_KM_SENSORBLUE_B,
    CTE_AFER_KM_GPS
}
