package br.com.talverel.appTotemBase.util;

/** Quem avisou a passagem de um segundo (só para depuração). */
public enum EnumOrigemDebugOnDeuSec {
    CTE_ORIGEM_DEUSEC_TIMER_DROID_INTERNO,
    CTE_ORIGEM_DEUSEC_RX_RELOGIO_BLUEBOX_HPC
}
