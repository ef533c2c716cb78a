/*
 * Binds each RBE row of the cursor into the same row layout the competitor list uses. It shows the
 * number and name, the odometer formatted by ListaRoadBookAdapter.strHodom, and the tulip decoded
 * from its blob. Row colour comes from position fields the organizer screen sets, with the marked
 * block, receptive, selected and current rows in rising priority. Every clickable view gets its
 * cursor position as a tag, so shared handlers find the row with getItem(position). Setters do not
 * redraw.
 */
package br.com.talverel.CronoDb;

import android.content.Context;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.appTotemBase.constante.BmpCtes;
import br.com.talverel.libBotaoSlice.BtnBmp;
import br.com.talverel.navtotemr2.R;
import br.com.talverel.roadBook.Control.RoadBookController;

/**
 * Organizer's editable road book list, straight from the RBE rows: number and name, tulip and
 * odometer, with the marked block and the selected, receptive and current rows coloured. The row
 * position goes in the tag of each view that takes a click.
 */
public class RBECustomCursorAdapter extends CursorAdapter
{
    /**
     * The click handlers are shared by all rows; the handler reads the row from the view's tag.
     */
    private final View.OnClickListener     mClickTextoPC, mClickTulipa, mClickHodom, mClickFundo;
    private final View.OnLongClickListener mLongPC, mLongTulipa, mLongHodom, mLongFundo;

    /**
     * This is the list width in pixels, and the tulip is drawn at a third of it. A value of 0
     * keeps the size from the layout.
     */
    private int miLarguraPixel;
    /**
     * All position fields start at -1, which matches no row, so no highlight is drawn.
     */
    private int iItemPosition_SelectedTotem  = -1;
    private int iItemPosition_Obj_Receptivo  = -1;
    private int iItemPosition_Obj_Da_Vez     = -1;
    private int iItemPosition_Em_Transicao   = -1;
    /**
     * Start and end of the marked block are inclusive list positions.
     */
    private int iItemPosition_Bloco_Inicio   = -1;
    private int iItemPosition_Bloco_Fim      = -1;

    public RBECustomCursorAdapter(Context pContext, Cursor pCursor, int iFlags, TRegBordaCfg pRegBorda, BmpCtes pBmpCtes,
                                  BtnBmp pBtnBmp, RoadBookController pRB,
                                  View.OnClickListener pSIMPLES_Texto_PC, View.OnLongClickListener pLONG_PC,
                                  View.OnClickListener pSIMPLES_Icone_Voz, View.OnLongClickListener pLONG_Icone_Voz,
                                  View.OnClickListener pSIMPLES_Tulipa, View.OnLongClickListener pLONG_Tulipa,
                                  View.OnClickListener pFOTO_CLICK_SIMPLES, View.OnLongClickListener pLONG_Icone_Foto,
                                  View.OnLongClickListener pLONG_Erro_Conferencia,
                                  View.OnClickListener pSIMPLES_Fundo_Completo, View.OnLongClickListener pLONG_Fundo,
                                  View.OnClickListener pSIMPLES_MENU_REF_POPUP, View.OnLongClickListener pLONG_MENU_REF_POPUP,
                                  View.OnClickListener pSIMPLES_ERRO_NA_REF, View.OnClickListener pSIMPLES_POPUP_BLOCO,
                                  View.OnClickListener pSIMPLES_CAPTURA_MANUAL, View.OnLongClickListener pLONG_CAPTURA_MANUAL,
                                  View.OnClickListener pSIMPLES_Campo_ID_REF,
                                  View.OnClickListener pSIMPLES_ColEsq_ParteCima, View.OnClickListener pSIMPLES_ColEsq_ParteBaixo,
                                  View.OnClickListener pSIMPLES_Hodom_Conferencia, View.OnLongClickListener pLONG_Hodom_Conferencia,
                                  View.OnClickListener pSIMPLES_ColDir_ParteCima, View.OnLongClickListener pLONG_ColDir_ParteCima,
                                  View.OnClickListener pSIMPLES_ERRO_CONFERENCIA,
                                  View.OnLongClickListener pLONG_ColEsq_ParteBaixo, View.OnLongClickListener pLONG_ColEsq_ParteCima)
    {
        // bindView attaches only the listener pairs kept below, to the number text, odometer,
        // tulip and whole row.
        super(pContext, pCursor, iFlags);
        mClickTextoPC = pSIMPLES_Texto_PC;
        mLongPC       = pLONG_PC;
        mClickTulipa  = pSIMPLES_Tulipa;
        mLongTulipa   = pLONG_Tulipa;
        mClickHodom   = pSIMPLES_Hodom_Conferencia;
        mLongHodom    = pLONG_Hodom_Conferencia;
        mClickFundo   = pSIMPLES_Fundo_Completo;
        mLongFundo    = pLONG_Fundo;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        return LayoutInflater.from(context).inflate(R.layout.item_road_book, parent, false);
    }

    @Override
    public void bindView(View vw, Context context, Cursor c)
    {
        // CursorAdapter moves the cursor to the row before bindView, so its position is the list
        // position.
        int position = c.getPosition();
        String strNome = c.getString(c.getColumnIndex("RBE_NOME_REF"));

        TextView txtNum = (TextView) vw.findViewById(R.id.idItemRB_Num);
        // The number is position+1, so it renumbers when rows are deleted or reordered; the first
        // row shows #1.
        txtNum.setText("#" + (position + 1) + (strNome == null ? "" : "\n" + strNome));
        setCliques(txtNum, position, mClickTextoPC, mLongPC);

        TextView txtOdom = (TextView) vw.findViewById(R.id.idItemRB_Odom);
        // The odometer is stored in metres and shown as km with 3 decimals.
        txtOdom.setText(ListaRoadBookAdapter.strHodom(c.getInt(c.getColumnIndex("RBE_HODOMETRO"))));
        setCliques(txtOdom, position, mClickHodom, mLongHodom);

        byte[] vetTulipa = c.getBlob(c.getColumnIndex("RBE_TULIPA_IMG"));
        ImageView imgTulipa = (ImageView) vw.findViewById(R.id.idItemRB_Tulipa);
        // A null blob, or bytes that cannot be decoded, leaves the tulip empty.
        imgTulipa.setImageBitmap(vetTulipa == null ? null : BitmapFactory.decodeByteArray(vetTulipa, 0, vetTulipa.length));
        setCliques(imgTulipa, position, mClickTulipa, mLongTulipa);
        if (miLarguraPixel > 0)
        {
            // A third of the width: 900 pixels gives 300, against a tenth in the competitor list.
            imgTulipa.getLayoutParams().width  = miLarguraPixel / 3;
            imgTulipa.getLayoutParams().height = miLarguraPixel / 3;
        }

        int iCor = R.color.branco;
        // With both block ends at -1 no position is <= -1, so no row is grey. An end before the
        // start also colours nothing.
        if (position >= iItemPosition_Bloco_Inicio && position <= iItemPosition_Bloco_Fim) iCor = R.color.cinza_claro;
        if (position == iItemPosition_Obj_Receptivo)  iCor = R.color.verde_claro;
        // Later checks override earlier ones. A selected row that is also receptive shows blue,
        // and the current row overrides all, turning orange while in transition.
        if (position == iItemPosition_SelectedTotem)  iCor = R.color.azul_claro;
        if (position == iItemPosition_Obj_Da_Vez)
            iCor = position == iItemPosition_Em_Transicao ? R.color.laranja_claro : R.color.amarelo_1;
        vw.setBackgroundColor(context.getResources().getColor(iCor));
        // The whole row takes the background click, while child views with their own listeners
        // keep their own taps.
        setCliques(vw, position, mClickFundo, mLongFundo);
    }

    private static void setCliques(View vw, int position, View.OnClickListener pClick, View.OnLongClickListener pLong)
    {
        // The tag is set again on each bind because a recycled view still carries its previous
        // row's position.
        vw.setTag(position);
        vw.setOnClickListener(pClick);
        vw.setOnLongClickListener(pLong);
    }

    // Linhas do bloco marcado; 0 sem bloco
    public int getQtdeBloco()
    {
        // Returns 0 when there is no block: the start is unset, or the end is before the start. A
        // start of 4 and an end of 6 give 3 rows.
        if (iItemPosition_Bloco_Inicio < 0 || iItemPosition_Bloco_Fim < iItemPosition_Bloco_Inicio)
            return 0;
        return iItemPosition_Bloco_Fim - iItemPosition_Bloco_Inicio + 1;
    }

    public void DesmarcarBloco()
    {
        // Clears both ends together, so bindView's range test colours no row.
        iItemPosition_Bloco_Inicio = -1;
        iItemPosition_Bloco_Fim    = -1;
    }

    public void ocultaSelecao()
    {
        // Only clears the field; the highlight stays until the list redraws.
        iItemPosition_SelectedTotem = -1;
    }

    public void setMiLarguraPixelx(int miLarguraPixel)
    {
        this.miLarguraPixel = miLarguraPixel;
    }

    public int getiItemPosition_SelectedTotem()
    {
        return iItemPosition_SelectedTotem;
    }

    // iOrigem: codigo de quem selecionou
    public void setiItemPosition_SelectedTotem(int iItemPosition, int iOrigem)
    {
        iItemPosition_SelectedTotem = iItemPosition;
    }

    public void setiItemPosition_Obj_Receptivo(int iItemPosition)
    {
        iItemPosition_Obj_Receptivo = iItemPosition;
    }

    public void setiItemPosition_Obj_Da_Vezx(int iItemPosition)
    {
        iItemPosition_Obj_Da_Vez = iItemPosition;
    }

    public void setiItemPosition_Em_Transicao(int iItemPosition)
    {
        iItemPosition_Em_Transicao = iItemPosition;
    }

    public int getiItemPosition_Bloco_Inicio()
    {
        return iItemPosition_Bloco_Inicio;
    }

    public void setiItemPosition_Bloco_Inicio(int iItemPosition)
    {
        iItemPosition_Bloco_Inicio = iItemPosition;
    }

    public int getiItemPosition_Bloco_Fim()
    {
        return iItemPosition_Bloco_Fim;
    }

    public void setiItemPosition_Bloco_Fim(int iItemPosition)
    {
        iItemPosition_Bloco_Fim = iItemPosition;
    }
}
