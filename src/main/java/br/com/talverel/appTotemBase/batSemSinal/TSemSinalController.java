/*
 * Decides on each evaluation whether a "no signal" warning for a Bluetooth link should be shown,
 * and tells the listener. The work mode from preferences selects the link: the Blue kit in slave
 * mode, or else the SNS sensor from the odometer controller. In pilot kit mode the sensor is
 * always checked. In other sensor modes it is checked only when the odometer source is the box,
 * and with a road book only while navigating. A lost link sends the yellow drawable when
 * isEstado_Conectado_MasComPaneLink holds and red otherwise, then a refresh with the abbreviated
 * status text; else the message is hidden.
 */
package br.com.talverel.appTotemBase.batSemSinal;

import android.graphics.drawable.Drawable;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.kit.BlueDroidPilotoController;
import br.com.talverel.hodom.HodomController;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;

public class TSemSinalController
{
    /**
     * Provides the SNS sensor link checked in every mode except slave mode.
     */
    private final HodomController                       mHodomControl;
    /**
     * Provides the Blue kit link checked only in slave mode.
     */
    private final BlueDroidPilotoController             mBlueKitControl;

    private final Drawable DrawBmpBtn3D_ParaBlueSinal_Amarelo;
    private final Drawable DrawBmpBtn3D_ParaBlueSinal_Vermelho;

    private final RoadBookController                    RB;


    private OnSemSinalControllerListener listenerExterno;

    public  TSemSinalController (HodomController mHodomController
                                    , BlueDroidPilotoController mBlueKitController
                                    , RoadBookController roadBook
                                    , Drawable DrawBmpBtn3D_ParaBlueSinal_Amarelo
                                    , Drawable DrawBmpBtn3D_ParaBlueSinal_Vermelho
                                    , OnSemSinalControllerListener listener)
    {
        listenerExterno= listener;
        mHodomControl= mHodomController;
        mBlueKitControl= mBlueKitController;
        this.DrawBmpBtn3D_ParaBlueSinal_Amarelo= DrawBmpBtn3D_ParaBlueSinal_Amarelo;
        this.DrawBmpBtn3D_ParaBlueSinal_Vermelho= DrawBmpBtn3D_ParaBlueSinal_Vermelho;

        RB= roadBook;

        // Starts with the warning hidden until the first evaluation.
        listenerExterno.onMsgGone();
    }


    /**
     * Slave mode takes precedence over pilot kit mode, which takes precedence over the sensor
     * modes. Each path ends in one onMsgVisible plus onNeedRefresh, or in one onMsgGone. Any
     * exception is caught and ignored, so the display keeps its last state.
     */
    public void OnEventoAvaliarSemSinalBlueTooth (EnumOrigemEventoSemSinal opEvento)
    {
        boolean bConectado_BLUETOOTH;

        try
        {

            if  (Model.getPreferences().getOpModoTrabalho().isbEhBlueSlave())
            {// no modo BLUE SLAVE, avisa qdo uma perda de link do Blue Slave for detectada
                if  (!mBlueKitControl.getBlueKit().isConectado_E_LinkOk ())
                {
                    if  (mBlueKitControl.getBlueKit().isEstado_Conectado_MasComPaneLink())
                    {
                        listenerExterno.onMsgVisible(DrawBmpBtn3D_ParaBlueSinal_Amarelo);
                    } else
                    {
                        listenerExterno.onMsgVisible(DrawBmpBtn3D_ParaBlueSinal_Vermelho);
                    }

                    // RefreshStatusBT is called only for the text, after the colour has been
                    // chosen.
                    listenerExterno.onNeedRefresh ("SEM SINAL ("+mBlueKitControl.getBlueKit ().RefreshStatusBT().getStrMsgAbreviado ()+")");
                } else
                    listenerExterno.onMsgGone();
            }
            else
            {
                if (Model.getPreferences().getOpModoTrabalho().isbEhKitPilotoColossoEvo())
                {
                    if ( !mHodomControl.getBlueSNS().isConectado_E_LinkOk())
                    {// icone bluetooth SENSOR FANTOM sns
                        if ( mHodomControl.getBlueSNS().isEstado_Conectado_MasComPaneLink() )
                        {
                            listenerExterno.onMsgVisible (DrawBmpBtn3D_ParaBlueSinal_Amarelo);
                        }
                        else
                        {
                            listenerExterno.onMsgVisible (DrawBmpBtn3D_ParaBlueSinal_Vermelho);
                        }

                        listenerExterno.onNeedRefresh ("SEM SINAL "+mHodomControl.getBlueSNS ().RefreshStatusBT().getStrMsgAbreviado ());
                    }
                    else
                    {
                        listenerExterno.onMsgGone();
                    }

                } else
                {
                    if (Model.getPreferences ().getOpModoTrabalho ().isbTemSensorBlue())
                    {
                        boolean bSinalAlerta= false;
                        // bSinalAlerta stays false unless the odometer source is the box, so any
                        // other source hides the message.
                        if (Model.getPreferences().getOpOrigemHodom().isOrigemFromBox())
                        {

                            // With a road book, a lost link outside the NAVEGACAO state raises no
                            // alert.
                            if (Model.getPreferences().getOpModoTrabalho().isbTemRoadBook())
                            {
                                // com road book, só alerta durante a navegação
                                if (RB.getOpRBEstadoAtual().equals (EnumRBEstado.NAVEGACAO))
                                {
                                    bSinalAlerta = !mHodomControl.getBlueSNS().isConectado_E_LinkOk();
                                }
                            }
                            else
                            {
                                bConectado_BLUETOOTH = mHodomControl.getBlueSNS().isConectado_E_LinkOk();
                                bSinalAlerta = !bConectado_BLUETOOTH;
                            }
                        }
                        // Applies the same yellow or red choice as the pilot kit branch to the SNS
                        // sensor.
                        if (bSinalAlerta)
                        {
                            if (mHodomControl.getBlueSNS().isEstado_Conectado_MasComPaneLink())
                            {
                                listenerExterno.onMsgVisible(DrawBmpBtn3D_ParaBlueSinal_Amarelo);
                            }
                            else
                            {
                                listenerExterno.onMsgVisible(DrawBmpBtn3D_ParaBlueSinal_Vermelho);
                            }

                            listenerExterno.onNeedRefresh("SEM SINAL "+mHodomControl.getBlueSNS().RefreshStatusBT().getStrMsgAbreviado ());
                        }
                        else
                        {
                            listenerExterno.onMsgGone();
                        }
                    }
                    else
                    {
                        // Modes without a Bluetooth sensor never show the warning.
                        listenerExterno.onMsgGone();
                    }
                }
            }
        }
        catch (Exception e)
        {

        }
    }

}
