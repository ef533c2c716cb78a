package br.com.talverel.Sdl;

import java.util.List;

import br.com.talverel.SelfDisplay.EnumCampos;
import br.com.talverel.libLog.Lg;

/**
 * Calculos do editor da tela (self display).
 */
public class SelfDisplayCalc {

    /**
     * O campo visivel mais a frente (ultimo da lista ordenada por Z) que contem o ponto; se ele
     * e' o campo ja selecionado, o de baixo dele (se houver), para alcancar campos cobertos.
     * Sem campo no ponto devolve um registro com campo null.
     */
    public static TRegClickCampo ProcuraClickNoCampos(List<TRegCampo> listCamposOrdemDoEnum, List<TRegCampo> listCamposOrdenados,
                                                      int x, int y, TRegSelfDisplayCfg regCfg, EnumCampos opCampoAtual) {
        EnumCampos opTopo = null;
        for (int i = listCamposOrdenados.size() - 1; i >= 0; i--) {
            TRegCampo reg = listCamposOrdenados.get(i);
            if (reg.getRectAplicacao().isEmpty() || !reg.getRectAplicacao().contains(x, y)) continue;
            if (opTopo == null) {
                opTopo = reg.getOpEnumCampo();
                if (opTopo != opCampoAtual) break;
            } else {
                return new TRegClickCampo(reg.getOpEnumCampo());
            }
        }
        return new TRegClickCampo(opTopo);
    }

    public static void DebugListaCampos(String strTitulo, List<TRegCampo> lista) {
        for (TRegCampo reg : lista)
            Lg.LoggerCONTROL(true, 4, 3, "SELF", strTitulo + " " + reg.getOpEnumCampo() + " Z=" + reg.getiOrderZ()
                    + " " + reg.getRectAplicacao().toShortString());
    }
}
