package br.com.talverel.appTotemBase.util;

import br.com.talverel.appTotemBase.calculos.FormataNavTotem;
import br.com.talverel.libSom.EnumSomPriority;
import br.com.talverel.libSom.Som;
import br.com.talverel.libSom.Sounds;
import br.com.talverel.liberoad.UnitRegTrc;

/** Pequenas regras da navegação usadas pela tela. */
public class NavUtil {

    /** Trecho que começa zerando o hodômetro (Ki zero); null não é. */
    public static boolean TrechoEhZeramento(UnitRegTrc trc) {
        return trc != null && trc.getKi() == 0;
    }

    public static void VozAlertaNeutro(EnumSomPriority opPrioridade) {
        Som.playSound("neutro", opPrioridade, Sounds.VOZ_NEUTRO);
    }

    /** "sem calibração" quando zero; senão ms por hora com o equivalente por dia. */
    public static String FormataCalibracaoRelogio(int iMiliPorHora) {
        return (iMiliPorHora == 0) ? "sem calibração" : FormataNavTotem.strMiliPorHora(iMiliPorHora, true);
    }
}
