/*
 * Answers fixed questions about the software build: three base flags and the production and
 * organizer flags return constants, and the other methods combine them. With the values shown,
 * isSoftCompetidorExclusivo, isSoft_NOT_Organizador, isSoftCompetidor_Ou_Producao and
 * isSoftCompetidor_Ou_Organizador all return true.
 */
package br.com.talverel.appTotemBase.util;

public class FlavorUtils {
    public static boolean isSoftFullRally_EvoLink_SensorBlue_BlueBox() {
        return false;
    }

    public static boolean isSoftNavTotem_NanoBox_ParaRegularidade() {
        return true;
    }

    public static boolean isSoftNavTotem_ParaSomenteRCC_NanoBox() {
        return false;
    }

    public static boolean isSoftNavTotem_NanoBox_ParaRegularidade_Ou_RCC() {

        return (isSoftNavTotem_NanoBox_ParaRegularidade() || isSoftNavTotem_ParaSomenteRCC_NanoBox());

    }

    public static boolean isSoftCompetidorExclusivo() {
        // The third term is already covered by the second.
        return (isSoftFullRally_EvoLink_SensorBlue_BlueBox() || isSoftNavTotem_NanoBox_ParaRegularidade_Ou_RCC()
                || isSoftNavTotem_ParaSomenteRCC_NanoBox()
        );
    }

    public static boolean isSoftProducao() {
        return false;
    }

    public static boolean isSoftOrganizadorx() {
        return false;
    }

    public static boolean isSoft_NOT_Organizador() {
        return (!isSoftOrganizadorx());
    }

    /**
     * Returns only isSoftCompetidorExclusivo and does not read isSoftProducao.
     */
    public static boolean isSoftCompetidor_Ou_Producao() {
        return (isSoftCompetidorExclusivo());
    }

    /**
     * Computed only as the negation of isSoftProducao; the organizer flag is not read.
     */
    public static boolean isSoftCompetidor_Ou_Organizador() {
        return (!isSoftProducao());
    }

}
