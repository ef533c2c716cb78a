package br.com.talverel.appTotemBase.autoLap;

/** Qual tela fica esperando o auto lap: o editor (EdiWait) ou o submenu de acionamento direto. */
public enum EnumTipoTelaEsperaAutoLap {
    CTE_AUTO_LAP_ESPERA_INDEFINIDOxxxxxx,
    CTE_AUTO_LAP_ESPERA_EDIWAIT,
    CTE_AUTO_LAP_ESPERA_SUBMENU_ACIONAMENTO_DIRETO_OU_USUARIO
}
