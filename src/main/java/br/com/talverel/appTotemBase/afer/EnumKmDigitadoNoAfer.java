package br.com.talverel.appTotemBase.afer;

/** Qual km já foi digitado na aferição quando ela foi cancelada. */
public enum EnumKmDigitadoNoAfer {
    CTE_DIG_NONE
}
