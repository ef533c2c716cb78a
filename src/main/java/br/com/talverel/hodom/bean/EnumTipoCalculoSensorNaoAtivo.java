package br.com.talverel.hodom.bean;

/** Ao salvar o W do sensor aferido, o que fazer com o W do outro sensor (não ativo). */
public enum EnumTipoCalculoSensorNaoAtivo {
    CTE_SNS_NAO_ATIVO_CALCULA_PROPORCIONAL
}
