package br.com.talverel.appTotemBase.calculos;

/** Totais da prova por tipo de trecho e os neutros de interesse (-1 quando não há). */
public class TRegEstatistica {

    /** Um bloco: distância, tempo ideal e média (Km/h) dos trechos somados. */
    public static class TRegBloco {
        int iKm;
        int iTmpCent;

        void Soma(int iKmTrc, int iTmpTrc) {
            iKm += iKmTrc;
            iTmpCent += iTmpTrc;
        }

        public int getiKm_Truncado() { return iKm; }
        public int getiTmpCent() { return iTmpCent; }
        /** Metros por centésimo em Km/h: 10 km em 10 min dão 60,0. */
        public double getdMedia() { return (iTmpCent > 0) ? iKm * 360.0 / iTmpCent : 0.0; }
    }

    final TRegBloco RegTotal = new TRegBloco();
    final TRegBloco RegNaveg = new TRegBloco();
    final TRegBloco RegDesloc = new TRegBloco();
    final TRegBloco RegNeutro = new TRegBloco();
    int iIndTrc_NeutroPrincipal = -1;
    int iIndTrc_ProxNeutro = -1;

    public TRegBloco getRegTotal() { return RegTotal; }
    public TRegBloco getRegNaveg() { return RegNaveg; }
    public TRegBloco getRegDesloc() { return RegDesloc; }
    public TRegBloco getRegNeutro() { return RegNeutro; }
    /** O neutro mais longo da prova. */
    public int getiIndTrc_NeutroPrincipal() { return iIndTrc_NeutroPrincipal; }
    /** O primeiro neutro depois do trecho atual. */
    public int getiIndTrc_ProxNeutro() { return iIndTrc_ProxNeutro; }
}
