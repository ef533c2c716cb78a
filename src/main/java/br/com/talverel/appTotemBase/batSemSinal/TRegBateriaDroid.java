/*
 * Holds one battery reading, made of charging state, USB and AC charge flags, level percent and
 * temperature, plus a validity flag that stays false until a setter marks it valid. CopiaValoresDe
 * copies every field, validity included, from another reading, and three methods format the
 * reading as text.
 */
package br.com.talverel.appTotemBase.batSemSinal;

public class TRegBateriaDroid
{
    private boolean bBat_Is_Charging;
    private boolean bBat_UsbCharge;
    private boolean bBat_AC_Charge;
    private int     iBat_BatteryLevel;
    private float   fBatTemperature;

    /**
     * The controller skips all re-arm and alarm logic while this is false.
     */
    private boolean bBat_Dado_Valido= false; // inicia como invalido


    /**
     * Copies field by field into this instance, so any reference to it held elsewhere stays valid
     * and sees the new values.
     */
    public void CopiaValoresDe (TRegBateriaDroid src)
    {
        setbBat_AC_Charge       (src.isbBat_AC_Charge());
        setbBat_Dado_Valido     (src.isbBat_Dado_Valido ());
        setbBat_Is_Charging     (src.isbBat_Is_Charging());
        setbBat_UsbCharge       (src.isbBat_UsbCharge());
        setiBat_BatteryLevel    (src.getiBat_BatteryLevel());
        setfBatTemperature      (src.getfBatTemperature());
    }


    /**
     * Example: charging over USB at 85% and 31.5 degrees gives "Carregando=true; USB =true; AC
     * =false; Bat =85%;Temp=31.5°C".
     */
    public String ToStringTotem()
    {
        String strRet;

        strRet= "Carregando="+bBat_Is_Charging +"; "+
                "USB ="+bBat_UsbCharge+"; "+
                "AC ="+bBat_AC_Charge+"; "+
                "Bat ="+ iBat_BatteryLevel+"%;"+
                "Temp="+fBatTemperature+ Character.toString('\u00B0')+"C";

        return strRet;
    }

    public String ToStringTotem_Bonitinho()
    {
        String strRet;

        strRet= iBat_BatteryLevel+"%";

        // Only AC charging is labelled fast; USB or any other charging source is labelled normal,
        // and the temperature is appended in every case.
        if (bBat_Is_Charging)
        {
            if (bBat_AC_Charge)
                strRet+=" / carregamento Rápida";
            else
                strRet+=" / carregamento Normal";
        }
        else
            strRet+= " / sem carregamento";

        strRet+= " / "+fBatTemperature+ Character.toString('\u00B0')+"C";

        return strRet;
    }


    public String ToStringTotem_Simples()
    {
        String strRet;

        // The level has no percent sign here, unlike the other two formats.
        strRet= "USB="+bBat_UsbCharge+" AC="+bBat_AC_Charge+" Bat="+ iBat_BatteryLevel+"  / "+fBatTemperature+ Character.toString ('\u00B0')+"C";

        return strRet;
    }


    public float getfBatTemperature ()
    {
        return fBatTemperature;
    }

    public void setfBatTemperature (float fBatTemperature)
    {
        this.fBatTemperature= fBatTemperature;
    }

    public boolean isbBat_Dado_Valido ()
    {
        return bBat_Dado_Valido;
    }

    public void setbBat_Dado_Valido (boolean bBat_Dado_Valido)
    {
        this.bBat_Dado_Valido= bBat_Dado_Valido;
    }

    public boolean isbBat_Is_Charging ()
    {
        return bBat_Is_Charging;
    }

    public void setbBat_Is_Charging (boolean bBat_Is_Charging)
    {
        this.bBat_Is_Charging= bBat_Is_Charging;
    }

    public boolean isbBat_UsbCharge ()
    {
        return bBat_UsbCharge;
    }

    public void setbBat_UsbCharge (boolean bBat_UsbCharge)
    {
        this.bBat_UsbCharge= bBat_UsbCharge;
    }

    public boolean isbBat_AC_Charge ()
    {
        return bBat_AC_Charge;
    }

    public void setbBat_AC_Charge (boolean bBat_AC_Charge)
    {
        this.bBat_AC_Charge= bBat_AC_Charge;
    }

    public int getiBat_BatteryLevel ()
    {
        return iBat_BatteryLevel;
    }

    public void setiBat_BatteryLevel (int iBat_BatteryLevel)
    {
        this.iBat_BatteryLevel= iBat_BatteryLevel;
    }
}
