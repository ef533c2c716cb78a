/*
 * Writes and reads one display field's placement in a flat JSONObject, using keys built from a
 * numeric tag, such as "Tag_1_Left". RegSelfCfgToJson picks the tag, the name and the rectangle
 * either from its explicit arguments or from the field record. It then writes the name, the four
 * edges through RectToJson, and color, status, order and two extra slots. RectFromJasonExterno
 * picks the tag the same way and hands the prefix to RectEDadosFromJson, which reads back only the
 * four edges and the order.
 */
package br.com.talverel.SelfDisplay;

import android.graphics.Rect;

import br.com.talverel.Sdl.TRegCampo;
import br.com.talverel.packIniJson.JsonUtil;

import org.json.JSONObject;

public class SelfDisplaySave
{
/**
 * A tag with its own name, meant to be passed as iTag so that an entry not in EnumCampos gets keys
 * such as "Tag_9999_Left" and the name "Cmp_Vidro".
 */
public static final int CTE_TAG_ESPECIAL_VIDRO = 9999;
public static final String CTE_STR_ESPECIAL_VIDRO = "Vidro";

//------------------------------------------------------------------------
// Se a TAG for > 0, usa a TAG, o nome e o rect recebidos
//------------------------------------------------------------------------
public static void RegSelfCfgToJson(JSONObject jObj,
                                    TRegCampo regCampo,
                                    int iTag, String cteDescricao, Rect rectApp
                                         )
   {
    try
       {
        int iTagVisual;
        String strNomeStreamVisual;
        Rect rectCampo;

        // A positive iTag overrides the tag, name and rectangle held by regCampo. Zero or a
        // negative value uses the record's enum tag, the enum constant's name and the record's
        // application rectangle.
        if(iTag > 0)
           { // sobrepôs, entao usa esses valores
            iTagVisual = iTag ;
            strNomeStreamVisual = "" + cteDescricao;
            rectCampo =  new Rect(rectApp);
           }
           else
              {
               iTagVisual = regCampo.getOpEnumCampo().getiTag() ;
               // Concatenating the enum with a string uses its toString, which EnumCampos does not
               // override, so this gives the constant name. For CTE_CAMPO_HODOMETRO with tag 1,
               // the name key becomes "Tag_1_Nome" with the value "Cmp_CTE_CAMPO_HODOMETRO".
               strNomeStreamVisual = "" + regCampo.getOpEnumCampo();
               rectCampo = new Rect(regCampo.getRectAplicacao());
              } //else

        // -- grava o nome com o qual o campo está dentro do JSON
        JsonUtil.PutString(jObj, "Tag_" +iTagVisual + "_Nome" ,   "Cmp_" + strNomeStreamVisual );

        RectToJson(jObj, rectCampo , "Tag_" + iTagVisual) ;

        // ----------------------------------------------------------------------------
        JsonUtil.PutInt(jObj,"Tag_" + iTagVisual + "_Cor",0) ;
        JsonUtil.PutInt(jObj,"Tag_" + iTagVisual + "_Status",0) ;
        // The order always comes from regCampo, even when the other values were overridden by
        // iTag. Any exception in this method is caught and ignored, so keys written before the
        // failure stay in the object.
        JsonUtil.PutInt(jObj,"Tag_" + iTagVisual + "_Order",regCampo.getiOrderZ()) ;
        JsonUtil.PutInt(jObj,"Tag_" + iTagVisual + "_ExtraA",0) ;
        JsonUtil.PutInt(jObj,"Tag_" + iTagVisual + "_ExtraB",0) ;

       } catch (Exception e) {}

   }

//----------------------------------------------------------------------------------------------------
public static TRegCampoFromJSON RectFromJasonExterno(JSONObject jObj, EnumCampos campoLst, int iTag)
   {
    // Any exception here returns an empty rectangle with order 99999. One case that leads there is
    // a null campoLst when iTag is 0 or less.
    try
       {
        int iTagVisual;
        String strNomeStreamVisual;


        // The tag is chosen by the same rule as when saving, so a field saved with an override tag
        // must be read with that same tag to find its keys.
        if(iTag > 0)
           { // sobrepôs, entao usa esses valores
            iTagVisual = iTag ;
           }
           else
              {
               iTagVisual = campoLst.getiTag() ;
               strNomeStreamVisual = "" + campoLst ;
              } //else

        return RectEDadosFromJson(jObj, "Tag_" + iTagVisual);
       }
       catch (Exception e)
      {
       Rect rectRet = new Rect(0,0, 0,0);
       return new TRegCampoFromJSON( rectRet , 99999);
      }

   }

   // ---------------------------------------------------------------------------------------------------
   public static void RectToJson(JSONObject jObj, Rect rectCampo , String strTagCmp)
   {
    // Writes the four edges under the prefix with the suffixes _Left, _Right, _Top and _Bottom.
    // RectEDadosFromJson reads back the same names.
    JsonUtil.PutInt(jObj, strTagCmp + "_Left" ,   rectCampo.left   );
    JsonUtil.PutInt(jObj, strTagCmp + "_Right" ,  rectCampo.right  );
    JsonUtil.PutInt(jObj, strTagCmp + "_Top" ,    rectCampo.top    );
    JsonUtil.PutInt(jObj, strTagCmp + "_Bottom" , rectCampo.bottom );
   }

///////////////////////////////////////////////////////////////////////////////////////////////////////
public static TRegCampoFromJSON RectEDadosFromJson(JSONObject jObj, String strTagCmp) // le "Tag_" + iTagSubItemSelecionado +
   {
    // Each key is read with BuscaInt with 0 passed as the third argument. The name, color, status
    // and extra keys are not read here.
    Rect rectRetorno = new Rect();

    rectRetorno.left   = JsonUtil.BuscaInt(strTagCmp + "_Left"   , jObj, 0);
    rectRetorno.right  = JsonUtil.BuscaInt(strTagCmp + "_Right"  , jObj, 0);
    rectRetorno.top    = JsonUtil.BuscaInt(strTagCmp + "_Top"    , jObj, 0);
    rectRetorno.bottom = JsonUtil.BuscaInt(strTagCmp + "_Bottom" , jObj, 0);

    // Reads the z-order stored by RegSelfCfgToJson and returns it together with the rectangle.
    int iOrder = JsonUtil.BuscaInt(strTagCmp + "_Order"  , jObj, 0);

    return new TRegCampoFromJSON(rectRetorno , iOrder) ;
   }
}
