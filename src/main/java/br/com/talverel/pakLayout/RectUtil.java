package br.com.talverel.pakLayout;

import android.graphics.Rect;

import java.util.List;

/**
 * Geometria das telas: recortes, deslocamentos e divisao de uma area em partes. Nas divisoes o
 * gap e uma fracao do tamanho da area, deixada entre partes vizinhas; com bCompletaUltimo a
 * ultima parte vai ate o fim da area (fica com a sobra do arredondamento). As partes recebem da
 * area a outra dimensao.
 */
public class RectUtil
{
    /** Rect nulo ou sem area: a view correspondente nao aparece. */
    public static boolean Vazio_Dummy(Rect rect)
    {
        return rect == null || rect.width() <= 0 || rect.height() <= 0;
    }

    public static void TopLeftZero(Rect rect) { rect.offsetTo(0, 0); }

    public static void TiraTodosLados(Rect rect, int i) { rect.inset(i, i); }

    public static void TiraDirEsq(Rect rect, int i) { rect.inset(i, 0); }

    public static void TiraCimaBaixo(Rect rect, int i) { rect.inset(0, i); }

    public static void TiraCima(Rect rect, int i) { rect.top += i; }

    public static void TiraBaixo(Rect rect, int i) { rect.bottom -= i; }

    public static void TiraEsq(Rect rect, int i) { rect.left += i; }

    public static void TiraDir(Rect rect, int i) { rect.right -= i; }

    public static void RectDesloca_Baixo(Rect rect, int i) { rect.offset(0, i); }

    public static void RectDesloca_Cima(Rect rect, int i) { rect.offset(0, -i); }

    public static void RectDesloca_Direita(Rect rect, int i) { rect.offset(i, 0); }

    /** Encolhe pela fracao f da largura e da altura, mantendo o centro. */
    public static void ReduzPercentual(Rect rect, float f)
    {
        rect.inset((int) (rect.width() * f / 2), (int) (rect.height() * f / 2));
    }

    /** Vira o maior quadrado centrado dentro do rect. */
    public static void Enquadra(Rect rect)
    {
        int iLado = Math.min(rect.width(), rect.height());
        rect.inset((rect.width() - iLado) / 2, (rect.height() - iLado) / 2);
        rect.right = rect.left + iLado;
        rect.bottom = rect.top + iLado;
    }

    public static void CentralizaVertical(Rect rect, Rect rectContainer)
    {
        rect.offsetTo(rect.left, rectContainer.centerY() - rect.height() / 2);
    }

    public static void CentralizaVertical_E_Horizontal(Rect rect, Rect rectContainer)
    {
        rect.offsetTo(rectContainer.centerX() - rect.width() / 2, rectContainer.centerY() - rect.height() / 2);
    }

    /** Menor rect que contem os dois. */
    public static Rect JuntaRect(Rect a, Rect b)
    {
        Rect r = new Rect(a);
        r.union(b);
        return r;
    }

    // ------------------------------------------------------------------ horizontal
    public static void DistribuiHorizontal(Rect rEsq, Rect rDir, Rect area, float fGap)
    {
        DistribuiHorizontal(rEsq, rDir, area, fGap, false);
    }

    public static void DistribuiHorizontal(Rect rEsq, Rect rDir, Rect area, float fGap, boolean bCompletaUltimo)
    {
        divide(area, true, fGap, bCompletaUltimo, new float[]{0.5f, 0.5f}, rEsq, rDir);
    }

    public static void DistribuiHorizontalPesoEsq(Rect rEsq, float fPesoEsq, Rect rDir, Rect area, float fGap)
    {
        DistribuiHorizontalPesoEsq(rEsq, fPesoEsq, rDir, area, fGap, false);
    }

    public static void DistribuiHorizontalPesoEsq(Rect rEsq, float fPesoEsq, Rect rDir, Rect area, float fGap, boolean bCompletaUltimo)
    {
        divide(area, true, fGap, bCompletaUltimo, new float[]{fPesoEsq, 1f - fPesoEsq}, rEsq, rDir);
    }

    public static void DistribuiHorizontalTres(Rect r1, Rect r2, Rect r3, Rect area, float fGap)
    {
        DistribuiHorizontalTres(r1, r2, r3, area, fGap, false);
    }

    public static void DistribuiHorizontalTres(Rect r1, Rect r2, Rect r3, Rect area, float fGap, boolean bCompletaUltimo)
    {
        divide(area, true, fGap, bCompletaUltimo, new float[]{1f / 3, 1f / 3, 1f / 3}, r1, r2, r3);
    }

    /** O do meio fica com a fracao fPesoMeio; os lados dividem o resto igualmente. */
    public static void DistribuiHorizontalTresPesoMeio(Rect rEsq, Rect rMeio, float fPesoMeio, Rect rDir, Rect area, float fGap, boolean bCompletaUltimo)
    {
        float fLado = (1f - fPesoMeio) / 2;
        divide(area, true, fGap, bCompletaUltimo, new float[]{fLado, fPesoMeio, fLado}, rEsq, rMeio, rDir);
    }

    public static void DistribuiHorizontalQuatro(Rect r1, Rect r2, Rect r3, Rect r4, Rect area, float fGap, boolean bCompletaUltimo)
    {
        divide(area, true, fGap, bCompletaUltimo, new float[]{0.25f, 0.25f, 0.25f, 0.25f}, r1, r2, r3, r4);
    }

    /** Limpa a lista e poe nela iQtde partes iguais, da esquerda para a direita. */
    public static void DistribuiHorizontal_N(List<Rect> lista, int iQtde, Rect area, boolean bCompletaUltimo)
    {
        divideN(lista, iQtde, area, true, bCompletaUltimo);
    }

    // ------------------------------------------------------------------ vertical
    public static void DistribuiVerticalPesoCima(Rect rCima, float fPesoCima, Rect rBaixo, Rect area, boolean bCompletaUltimo)
    {
        divide(area, false, 0f, bCompletaUltimo, new float[]{fPesoCima, 1f - fPesoCima}, rCima, rBaixo);
    }

    public static void DistribuiVerticalTresPesoMeio(Rect rCima, Rect rMeio, float fPesoMeio, Rect rBaixo, Rect area, boolean bCompletaUltimo)
    {
        float fLado = (1f - fPesoMeio) / 2;
        divide(area, false, 0f, bCompletaUltimo, new float[]{fLado, fPesoMeio, fLado}, rCima, rMeio, rBaixo);
    }

    public static void DistribuiVerticalQuatro(Rect r1, Rect r2, Rect r3, Rect r4, Rect area)
    {
        divide(area, false, 0f, false, new float[]{0.25f, 0.25f, 0.25f, 0.25f}, r1, r2, r3, r4);
    }

    /** Limpa a lista e poe nela iQtde faixas iguais, de cima para baixo. */
    public static void DistribuiVertical_N(List<Rect> lista, int iQtde, Rect area, boolean bCompletaUltimo)
    {
        divideN(lista, iQtde, area, false, bCompletaUltimo);
    }

    // ------------------------------------------------------------------ interno
    private static void divideN(List<Rect> lista, int iQtde, Rect area, boolean bHorizontal, boolean bCompletaUltimo)
    {
        lista.clear();
        Rect[] partes = new Rect[iQtde];
        float[] pesos = new float[iQtde];
        for (int i = 0; i < iQtde; i++)
        {
            partes[i] = new Rect();
            pesos[i] = 1f / iQtde;
            lista.add(partes[i]);
        }
        divide(area, bHorizontal, 0f, bCompletaUltimo, pesos, partes);
    }

    private static void divide(Rect area, boolean bHorizontal, float fGap, boolean bCompletaUltimo, float[] pesos, Rect... partes)
    {
        Rect a = new Rect(area); // a area pode ser uma das partes
        int iTotal = bHorizontal ? a.width() : a.height();
        int iGap = (int) (iTotal * fGap);
        int iUtil = iTotal - iGap * (partes.length - 1);
        int iPos = bHorizontal ? a.left : a.top;
        for (int i = 0; i < partes.length; i++)
        {
            int iFim = iPos + (int) (iUtil * pesos[i]);
            if (bCompletaUltimo && i == partes.length - 1)
                iFim = bHorizontal ? a.right : a.bottom;
            if (bHorizontal)
                partes[i].set(iPos, a.top, iFim, a.bottom);
            else
                partes[i].set(a.left, iPos, a.right, iFim);
            iPos = iFim + iGap;
        }
    }
}
