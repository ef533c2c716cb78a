/*
 * Turns battery readings from the device into one battery alarm state and reports it through a
 * listener. The caller fills the current reading through getRegBateriaLeituraAtual and then calls
 * DadoBateriaRecebidoDoOS. That method compares the reading with a copy of the previous one to
 * detect power loss or return, picks the alarm, and then stores the current reading as the
 * previous one. setEnumAlarmeBatAtivado is the single point where the alarm changes, the sound
 * plays and toasts are sent. OnClickAlarme hides the active alarm, and each hide flag is re-armed
 * only after a delay or hysteresis.
 */
package br.com.talverel.appTotemBase.batSemSinal;

import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.libSom.Som;

import java.util.Calendar;

public class TBateriaDroidController
{

    /**
     * 10 * 3 * 1000 = 30000 ms: the external-power hide flag is cleared only after charging has
     * lasted more than 30 seconds since the last power edge.
     */
    private final static int  CTE_TMP_MINIMO_REARMA_AVISO_12V_MS= (10 * 3 * 1000); // evitar 'debounce' para ficar 'piscando' a excitação abaixo do NIVEL MEDIO
    /**
     * Example: with the medium level set to 30, a hidden medium alarm is re-armed only when the
     * level goes above 40 or the device is charging.
     */
    private final static int  CTE_NIVEL_BAT_ALARME_HISTERESE    = 10;                 // histerese: o nivel precisa subir dez pontos acima do alarme para o HIDE ser rearmado

    /**
     * Per-alarm flags set when the user hides that alarm; isForcaHide reads them, and they stay
     * set until the re-arm rules in DadoBateriaRecebidoDoOS clear them.
     */
    private boolean bForcaHide_NIVEL_MEDIO_BATERIA= false;
    private boolean bForcaHide_NIVEL_MINIMO_BATERIA= false;
    private boolean bForcaHide_12V_EXTERNO = false;

    private OnBateriaDroidControllerListener listenerExterno;

    /**
     * The one instance is changed in place and passed to the listener on every alarm update.
     */
    private TRegAlarmeStatusVisual  RegAlarmeStatusVisual   = new TRegAlarmeStatusVisual();
    private final TRegBateriaDroid  RegBateriaLeituraAtual;
    /**
     * Snapshot of the previous reading, overwritten at the end of each DadoBateriaRecebidoDoOS so
     * that charging edges can be detected.
     */
    private final TRegBateriaDroid  RegBateriaLeituraAnterior_Old;

    /**
     * Time of the last charging edge, rise or fall, used for the 30-second re-arm delay; it starts
     * at construction time.
     */
    private Calendar cal12VEntrou = Calendar.getInstance();

    /**
     * Last alarm passed to setEnumAlarmeBatAtivado, used so that sound plays only on a change and
     * as the target of OnClickAlarme; the dummy start value makes the first real alarm count as a
     * change.
     */
    private EnumAlarmeBatAtivado mOpAlarmeBatAtivalo_Saved = EnumAlarmeBatAtivado.CTE_BATALARME_INDEFINIDO_DUMMY;


    public  TBateriaDroidController (OnBateriaDroidControllerListener listener)
    {
        listenerExterno= listener;
        RegBateriaLeituraAtual= new TRegBateriaDroid();
        RegBateriaLeituraAnterior_Old= new TRegBateriaDroid();
    }


    /**
     * Reprocesses the current reading, then reports the visual status even when no alarm branch
     * ran.
     */
    public void ForcaRefresh ()
    {
        DadoBateriaRecebidoDoOS ();
        listenerExterno.onAlarmeChanged (RegAlarmeStatusVisual);
    }



    public void DadoBateriaRecebidoDoOS()
    {
        long lTempoAteCargaNova;

        listenerExterno.onNeedRefresh();

        // Re-arming runs before alarm selection, so an alarm chosen in this same call already sees
        // the cleared flag.
        if (RegBateriaLeituraAtual.isbBat_Dado_Valido())
        {
            lTempoAteCargaNova = Calendar.getInstance().getTimeInMillis() - cal12VEntrou.getTimeInMillis();

            // The 12V hide is cleared only when charging, more than 30 s past the last edge, and
            // the previous reading was not a valid non-charging one, so the reading that first
            // shows power back never clears it.
            if (RegBateriaLeituraAtual.isbBat_Is_Charging() && (lTempoAteCargaNova > CTE_TMP_MINIMO_REARMA_AVISO_12V_MS) && !(RegBateriaLeituraAnterior_Old.isbBat_Dado_Valido() && !RegBateriaLeituraAnterior_Old.isbBat_Is_Charging()))
            {
                bForcaHide_12V_EXTERNO = false;
            }

            if (RegBateriaLeituraAtual.isbBat_Is_Charging () || (RegBateriaLeituraAtual.getiBat_BatteryLevel() > (Model.getPreferences().getiBatNivelPercMedio () + CTE_NIVEL_BAT_ALARME_HISTERESE)) )
            {
                bForcaHide_NIVEL_MEDIO_BATERIA= false;
            }

            if (RegBateriaLeituraAtual.isbBat_Is_Charging () || (RegBateriaLeituraAtual.getiBat_BatteryLevel() > (Model.getPreferences().getiBatNivelPercMinimo () + CTE_NIVEL_BAT_ALARME_HISTERESE)) )
            {
                bForcaHide_NIVEL_MINIMO_BATERIA= false;
            }

        }

        // Alarms need two consecutive valid readings; the first valid reading only becomes the
        // previous one. Example with minimum 20 and medium 40 while not charging: level 10 gives
        // the minimum alarm, 30 gives the medium alarm and 50 gives the external-power alarm.
        if (RegBateriaLeituraAnterior_Old.isbBat_Dado_Valido() && RegBateriaLeituraAtual.isbBat_Dado_Valido())
        {
            if (!RegBateriaLeituraAtual.isbBat_Is_Charging())
            {
                if  (RegBateriaLeituraAtual.getiBat_BatteryLevel() < Model.getPreferences().getiBatNivelPercMinimo ())
                {
                    if (Model.getPreferences().getiBatNivelPercMinimo() != 0 )  // não aciona alarme se nivel minimo estiver zerado
                    {
                        setEnumAlarmeBatAtivado (EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA);
                    }
                }
                else
                {
                    if  (RegBateriaLeituraAtual.getiBat_BatteryLevel() < Model.getPreferences().getiBatNivelPercMedio ())
                    {
                        if (Model.getPreferences().getiBatNivelPercMedio() != 0 )  // não aciona alarme se nivel medio estiver zerado
                        {
                            setEnumAlarmeBatAtivado (EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA);
                        }
                    }
                    else
                    {
                        setEnumAlarmeBatAtivado (EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_12V);
                    }
                }

                // Charging-to-not-charging edge: report the power loss and restart the re-arm
                // timer.
                if  (RegBateriaLeituraAnterior_Old.isbBat_Is_Charging())
                {
                    listenerExterno.onCaiuEnergiaExterna ();
                    cal12VEntrou= Calendar.getInstance(); // marca hora do evento de queda da excitação
                }
            }
            else
            {
                setEnumAlarmeBatAtivado (EnumAlarmeBatAtivado.CTE_BATALARME_NENHUM); // se tem 12Volts,mata qualquer alarme
                // Not-charging-to-charging edge, checked only against the previous valid reading.
                if (!RegBateriaLeituraAnterior_Old.isbBat_Is_Charging())
                {
                    cal12VEntrou= Calendar.getInstance(); // marca hora da subida da excitação
                    listenerExterno.onEntrouEnergiaExterna ();
                }
            }
        }
        // Must run last, because the next call compares against this copy; without it no edge
        // would be detected.
        RegBateriaLeituraAnterior_Old.CopiaValoresDe (RegBateriaLeituraAtual);

    }



    /**
     * Usuário pediu para ocultar a falha da bateria a partir do alarme visual, marca
     * o alarme atual como HIDE
     */
    public void OnClickAlarme ()
    {
        // Hides whichever alarm is active. For NENHUM or the dummy value no flag changes, and the
        // re-notify makes no sound because the alarm is unchanged.
        setForcaHide (mOpAlarmeBatAtivalo_Saved, true);
    }

    /**
     * Returns false for any alarm other than the three failure kinds.
     */
    private boolean isForcaHide (EnumAlarmeBatAtivado opAlarme)
    {
        boolean ret= false;
        switch (opAlarme)
        {
            case CTE_BATALARME_FALHA_12V:
                ret= bForcaHide_12V_EXTERNO;
                break;
            case CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA:
                ret= bForcaHide_NIVEL_MEDIO_BATERIA;
                break;
            case CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA:
                ret= bForcaHide_NIVEL_MINIMO_BATERIA;
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * Sets the flag for one failure kind, toasts the user, then re-applies the same alarm so the
     * visual record picks up the new flag.
     */
    private void setForcaHide (EnumAlarmeBatAtivado opAlarme, boolean bAction)
    {
        switch (opAlarme)
        {
            case CTE_BATALARME_FALHA_12V:
                bForcaHide_12V_EXTERNO= bAction;
                listenerExterno.onToastUser ("Alarme Carga Externa OCULTADO !");
                break;
            case CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA:
                bForcaHide_NIVEL_MEDIO_BATERIA= bAction;
                listenerExterno.onToastUser ("Alarme Bateria Média OCULTADO !");
                break;
            case CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA:
                bForcaHide_NIVEL_MINIMO_BATERIA= bAction;
                listenerExterno.onToastUser ("Alarme Bateria Minimo OCULTADO !");
                break;
            default:
                break;
        }

        setEnumAlarmeBatAtivado (opAlarme);
    }


    /**
     * Ativa novo evento para alarme; se o evento mudou e não foi forçado a ficar HIDE pelo usuario,
     * toca o som de falha e avisa o usuario
     */
    private void setEnumAlarmeBatAtivado (EnumAlarmeBatAtivado opAlarme)
    {
        RegAlarmeStatusVisual.opAlarmeBatAtivado = opAlarme;
        RegAlarmeStatusVisual.bForcaHide = isForcaHide (opAlarme);

        // The listener is notified on every call; sound and toast below fire only on a change to a
        // failure kind that is not hidden, and the sound also requires the battery alarm
        // preference.
        listenerExterno.onAlarmeChanged (RegAlarmeStatusVisual);


        if ( (!opAlarme.equals (mOpAlarmeBatAtivalo_Saved)) && (!isForcaHide (opAlarme)) )
        {
            if  (opAlarme.equals (EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_12V)
                    || opAlarme.equals (EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA)
                    || opAlarme.equals (EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA))
            {
                 if ( Model.getPreferences().isbTemAlarmeBateriaDroid() ) Som.playSound (Som.CTE_SOM_FALHA_ALIMENTACAO);

                if  (opAlarme.equals (EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_NIVEL_MEDIO_BATERIA))
                {
                    listenerExterno.onToastUser ("Bateria abaixo de "+Model.getPreferences().getiBatNivelPercMedio ()+"%");
                }
                else
                {
                    if  (opAlarme.equals (EnumAlarmeBatAtivado.CTE_BATALARME_FALHA_NIVEL_MINIMO_BATERIA))
                    {
                        listenerExterno.onToastUser ("Bateria abaixo de "+Model.getPreferences().getiBatNivelPercMinimo()+"%");
                    }
                }
            }
        }
        // Saved even when hidden, so a hidden alarm does not sound again on later readings.
        mOpAlarmeBatAtivalo_Saved= opAlarme;
    }

    /**
     * {@link #RegBateriaLeituraAtual}
     */
    public TRegBateriaDroid getRegBateriaLeituraAtual ()
    {
        return RegBateriaLeituraAtual;
    }
}
