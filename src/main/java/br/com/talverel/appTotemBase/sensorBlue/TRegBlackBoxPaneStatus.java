package br.com.talverel.appTotemBase.sensorBlue;

/**
 * Status de pane enviado pela black box; a Main so recebe o aviso.
 */
public class TRegBlackBoxPaneStatus
{
}
