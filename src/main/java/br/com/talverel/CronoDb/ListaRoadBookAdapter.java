/*
 * Builds the competitor's road book rows from the reference list held by LibERoadFacade, read
 * again on every getCount and getView. Each list position is mapped to a reference index, shuffled
 * when bEmbaralha is on. The row then draws the number, name, odometer, a tulip read from disk and
 * the marking. Position fields set by the caller choose the row colour. Drawing the current row
 * also pushes its icon and background to the main screen through the listener. RB's state picks
 * the button text and handlers. Setters do not redraw, so callers must call notifyDataSetChanged
 * afterwards.
 */
package br.com.talverel.CronoDb;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.liberoad.LibERoadFacade;
import br.com.talverel.liberoad.TRegRef;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.packFormatacoes.FormatacoesUtils;
import br.com.talverel.roadBook.ArqMrkVoz.ArqVoz;
import br.com.talverel.roadBook.ArqMrkVoz.SomRefDir;
import br.com.talverel.roadBook.ArqMrkVoz.TRegMarcacaoManual;
import br.com.talverel.roadBook.Control.RoadBookController;
import br.com.talverel.roadBook.EnumRBEstado;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Competitor's road book list: one row per reference of the road book in RAM (the library's current
 * list, as each .bin read makes a new one), with its number, tulip, marking (direction or voice icon on
 * its colour) and odometer. The row of the current reference is coloured and reported to the main
 * screen; in the "estou aqui" and visual calibration modes each row gets a button for the mode.
 */
public class ListaRoadBookAdapter extends BaseAdapter
{
    private final Context                        mContext;
    private final BmpCtes                        mBmpCtes;
    private final RoadBookController             RB;
    private final View.OnClickListener           mClickEstouAqui;
    private final View.OnLongClickListener       mLongEstouAqui;
    private final View.OnClickListener           mClickAfereAqui;
    private final OnListaRoadBookAdapterListener mListener;

    /**
     * This is the list width in pixels, and the tulip is drawn at a tenth of it. A value of 0
     * keeps the size from the layout.
     */
    private int     miLarguraPixel;
    private boolean bEmbaralha;
    /**
     * Holds a shuffled order of reference indexes, built only when shuffle turns on.
     */
    private final ArrayList<Integer> listaIndEmbaralhado = new ArrayList<>();

    private int iItemPosition_Obj_Da_Vez             = 0;     // road book aberto: a primeira ref e' a da vez
    /**
     * These fields hold list positions, not reference indexes. -1 matches no row, so no colour is
     * applied.
     */
    private int iItemPosition_Em_Transicao           = -1;
    private int iItemPosition_Borda_Auto_Lap         = -1;
    private int iItemPosition_MarcacaoEditorAberto   = -1;
    private int iItemPosition_SelectedTotem          = -1;

    public ListaRoadBookAdapter(Context pContext, ArrayList<TRegRef> pListaRefs, TRegBordaCfg pRegBorda, BmpCtes pBmpCtes,
                                BtnBmp pBtnBmp, RoadBookController pRB,
                                View.OnClickListener pClickEstouAqui, View.OnLongClickListener pLongEstouAqui,
                                View.OnClickListener pClickAfereAqui, OnListaRoadBookAdapterListener pListener)
    {
        mContext        = pContext;
        mBmpCtes        = pBmpCtes;
        RB              = pRB;
        mClickEstouAqui = pClickEstouAqui;
        mLongEstouAqui  = pLongEstouAqui;
        mClickAfereAqui = pClickAfereAqui;
        mListener       = pListener;
    }

    @Override
    public int getCount()
    {
        // The count comes from the facade's current list on each call, so a newly read list shows
        // after notifyDataSetChanged.
        return LibERoadFacade.getListaRefs().size();
    }

    @Override
    public Object getItem(int position)
    {
        // Returns the TRegRef at the mapped index, so in shuffle mode it is not the reference at
        // this position.
        return LibERoadFacade.getListaRefs().get(getIndRef(position));
    }

    @Override
    public long getItemId(int position)
    {
        // The id is the list position itself, not a database id.
        return position;
    }

    // Hodometro em metros como km com 3 casas, ex. 12345 -> "12.345"
    public static String strHodom(int iMetros)
    {
        return FormatacoesUtils.IntKmToStr3Casas(iMetros);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        // Reuses convertView when the list passes one. Every field below is therefore set on each
        // call, so nothing is left over from the previous row.
        View vw = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(R.layout.item_road_book, parent, false);
        // The position decides colour, while iInd decides which reference's data is drawn.
        int iInd = getIndRef(position);
        TRegRef r = LibERoadFacade.getListaRefs().get(iInd);

        String strNome = r.getStrNomeRef();
        ((TextView) vw.findViewById(R.id.idItemRB_Num)).setText(
                (r.getiTipoRegistro() == LibERoadFacade.CTE_TIPO_REGISTRO_PC ? "PC " : "#") + (r.getiIndPorTipoRegistro() + 1)
                        + (strNome == null || strNome.isEmpty() ? "" : "\n" + strNome));
        ((TextView) vw.findViewById(R.id.idItemRB_Odom)).setText(strHodom(r.getlOdom()));

        // If the tulip read throws, bmp stays null and the row shows no tulip instead of failing.
        Bitmap bmp = null;
        try
        {
            bmp = LibERoadFacade.LeBitmapFromHD(false, "", iInd);
        }
        catch (Exception e)
        {
        }
        ImageView imgTulipa = (ImageView) vw.findViewById(R.id.idItemRB_Tulipa);
        imgTulipa.setImageBitmap(bmp);
        if (miLarguraPixel > 0)
        {
            // Uses integer division: a width of 1080 gives a 108-pixel tulip.
            imgTulipa.getLayoutParams().width  = miLarguraPixel / 10;
            imgTulipa.getLayoutParams().height = miLarguraPixel / 10;
        }

        // Marcacao: icone do sentido ou da voz gravada, no fundo da cor fixa (ou da cor do sentido)
        TRegMarcacaoManual regMarca = ArqVoz.getRegMarcacaoFromRamFromIndex(iInd);
        // The marking for this reference comes from the voice and marking data held in RAM.
        Bitmap bmpMarca = SomRefDir.BmpFromTipoSomRefFixox(iInd, regMarca, mBmpCtes, true);
        ImageView imgMarca = (ImageView) vw.findViewById(R.id.idItemRB_Marcacao);
        imgMarca.setImageBitmap(bmpMarca);
        // The background colour comes from the marking's fixed colour or its direction type.
        imgMarca.setBackgroundColor(SomRefDir.CorFromTipoSomRefFixo_e_CorMarcacao(regMarca, regMarca.getiCorFixa()));
        // The marking is hidden only when there is neither an icon nor a fixed colour.
        imgMarca.setVisibility(bmpMarca != null || regMarca.isbTemCorFixa() ? View.VISIBLE : View.GONE);

        // Later checks override earlier ones, so priority rises from selected to auto lap, to
        // editor open, to current reference. The current row is orange while also in transition,
        // and yellow otherwise.
        int iCor = R.color.branco;
        if (position == iItemPosition_SelectedTotem)        iCor = R.color.azul_claro;
        if (position == iItemPosition_Borda_Auto_Lap)       iCor = R.color.verde_claro;
        if (position == iItemPosition_MarcacaoEditorAberto) iCor = R.color.vermelho_leve;
        if (position == iItemPosition_Obj_Da_Vez)
            iCor = position == iItemPosition_Em_Transicao ? R.color.laranja_claro : R.color.amarelo_1;
        int iCorFundo = mContext.getResources().getColor(iCor);
        vw.setBackgroundColor(iCorFundo);

        // Only the current row's bind reports to the main screen. It fires each time that row is
        // drawn, and not while the row is off-screen.
        if (position == iItemPosition_Obj_Da_Vez)
        {
            mListener.onRefreshIconeDirecaoNoMain(iInd);
            mListener.onRefreshFundoTulipaIsolada(iInd, iCorFundo, bmp);
        }

        // Botao do modo: a posicao da referencia vai na tag
        TextView txtBotao = (TextView) vw.findViewById(R.id.idItemRB_Botao);
        // The tag holds the reference index, not the position, so the click handlers reach the
        // right reference even when the list is shuffled.
        txtBotao.setTag(iInd);
        EnumRBEstado opEstado = RB.getOpRBEstadoAtual();
        // RB's state is read on every bind, so a state change shows after the next redraw.
        if (opEstado == EnumRBEstado.REF_ONDE_ESTOU || opEstado == EnumRBEstado.REF_PONTEIRO_BOTOEIRA)
        {
            txtBotao.setText("ESTOU AQUI");
            txtBotao.setOnClickListener(mClickEstouAqui);
            txtBotao.setOnLongClickListener(mLongEstouAqui);
            txtBotao.setVisibility(View.VISIBLE);
        }
        else if (opEstado == EnumRBEstado.AFERIR_BOTOES_TODAS_REFS || opEstado == EnumRBEstado.AFERIR_PONTEIRO_BOTOEIRA)
        {
            txtBotao.setText("AFERE AQUI");
            txtBotao.setOnClickListener(mClickAfereAqui);
            // The long click is cleared because a recycled view may still carry the ESTOU AQUI
            // long-click handler.
            txtBotao.setOnLongClickListener(null);
            txtBotao.setVisibility(View.VISIBLE);
        }
        else
            txtBotao.setVisibility(View.GONE);

        return vw;
    }

    // Embaralhado: as linhas mostram as referencias fora de ordem
    private int getIndRef(int position)
    {
        // Falls back to the position when the shuffled list is shorter, for example when
        // references were added after shuffling. With 5 entries, position 6 maps to 6.
        return bEmbaralha && position < listaIndEmbaralhado.size() ? listaIndEmbaralhado.get(position) : position;
    }

    public void setbEmbaralha(boolean bEmbaralha)
    {
        // Shuffles only on the change from off to on, so repeated calls with true keep the same
        // order. Turning shuffle off keeps the list, but getIndRef ignores it.
        if (bEmbaralha && !this.bEmbaralha)
        {
            listaIndEmbaralhado.clear();
            for (int i = 0; i < LibERoadFacade.getListaRefs().size(); i++)
                listaIndEmbaralhado.add(i);
            Collections.shuffle(listaIndEmbaralhado);
        }
        this.bEmbaralha = bEmbaralha;
    }

    // Depois de configurar: redesenha com as novas preferencias
    public void SetPosConfig(Context pContext, BtnBmp pBtnBmp)
    {
        // Makes the list call getView again for visible rows, which rereads every field and RB's
        // state.
        notifyDataSetChanged();
    }

    public void setMiLarguraPixel_UpdateMargensx(int miLarguraPixel)
    {
        this.miLarguraPixel = miLarguraPixel;
    }

    public void setiItemPosition_Obj_Da_Vez(int iItemPosition)
    {
        iItemPosition_Obj_Da_Vez = iItemPosition;
    }

    public void setiItemPosition_Em_Transicao(int iItemPosition)
    {
        iItemPosition_Em_Transicao = iItemPosition;
    }

    public int getiItemPosition_Borda_Auto_Lap()
    {
        return iItemPosition_Borda_Auto_Lap;
    }

    public void setiItemPosition_Borda_Auto_Lap(int iItemPosition)
    {
        iItemPosition_Borda_Auto_Lap = iItemPosition;
    }

    public void setiItemPosition_MarcacaoEditorAberto(int iItemPosition)
    {
        iItemPosition_MarcacaoEditorAberto = iItemPosition;
    }

    public void setiItemPosition_SelectedTotem(int iItemPosition)
    {
        iItemPosition_SelectedTotem = iItemPosition;
    }
}
