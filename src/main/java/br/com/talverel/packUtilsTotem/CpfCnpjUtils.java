/*
 * Checks the two check digits of a CPF or CNPJ written as digits only. The length picks the weight
 * table, both digits are recomputed from the leading digits, and the rebuilt string must equal the
 * input.
 */
package br.com.talverel.packUtilsTotem;

/**
 * Validacao dos digitos verificadores de CPF (11 digitos) e CNPJ (14 digitos).
 */
public class CpfCnpjUtils
{
    private static final int[] PESOS_CPF = {11, 10, 9, 8, 7, 6, 5, 4, 3, 2};
    /**
     * digito aligns weights from the right, so the first CNPJ digit uses the last 12 weights and
     * the second uses all 13; CPF works the same with 9 and 10.
     */
    private static final int[] PESOS_CNPJ = {6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};

    public static boolean isValid(String strCpfCnpj)
    {
        // An empty string or any separator (dot, dash, slash, space) fails here, so formatted
        // numbers must be stripped first.
        if (strCpfCnpj == null || !strCpfCnpj.matches("\\d+"))
            return false;
        if (strCpfCnpj.length() == 11)
            return isValido(strCpfCnpj, PESOS_CPF);
        if (strCpfCnpj.length() == 14)
            return isValido(strCpfCnpj, PESOS_CNPJ);
        return false;
    }

    private static boolean isValido(String str, int[] pesos)
    {
        // Numeros com todos os digitos iguais passam no calculo mas nao existem
        if (str.chars().distinct().count() == 1)
            return false;
        int iTam = str.length();
        int iDig1 = digito(str.substring(0, iTam - 2), pesos);
        int iDig2 = digito(str.substring(0, iTam - 2) + iDig1, pesos);
        return str.equals(str.substring(0, iTam - 2) + iDig1 + iDig2);
    }

    private static int digito(String str, int[] pesos)
    {
        int iSoma = 0;
        for (int i = str.length() - 1, p = pesos.length - 1; i >= 0; i--, p--)
            iSoma += (str.charAt(i) - '0') * pesos[p];
        int iResto = iSoma % 11;
        // Remainders 0 and 1 give digit 0. For example, a sum of 105 leaves 6 and gives 5, and a
        // sum of 100 leaves 1 and gives 0.
        return (iResto < 2) ? 0 : 11 - iResto;
    }
}
