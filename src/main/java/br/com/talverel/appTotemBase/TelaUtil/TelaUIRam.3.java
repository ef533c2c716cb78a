package br.com.talverel.appTotemBase.TelaUtil;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import br.com.talverel.VwCustom.FrameButton;
import br.com.talverel.VwCustom.ScrollDisabledListView;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.ImgBitmapPiscante;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vrc;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.bloqTela.Vcm;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.appTotemBase.util.FlavorUtils;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.packUtilsTotem.PxDpUtil;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

/**
 * Holds the screen's views and lays each one out from a rectangle. An empty dummy rectangle hides
 * that view.
 */
public class TelaUIRam
{

   public Vtf mText_VelInst;
   public Vtf mText_KmFinal;
   public Vtf mText_TmpRegrProxRef;
   public Vtf mText_TmpRegrProxTrcx;
   public Vcm mView_BloqueioTelax;

   public Vtf mText_AvisoSemSinal;
   public Vtf mText_BotaoExitAutoEstouAquix;

   public Vtf btn_Org_REFx;
   public Vtf btn_Org_PMMx; 
   public Vtf btn_Org_Lap_Conferenciax;
   

   public ImageView          btn_Org_DispararFoto_Obsoleto;
   public FrameLayout	  	 mFrame_Container_Camera_Preview_Obsoleto;
   
   public FrameButton	    mFrame_Container_grupo_filtro_tulipa_sentido;
   public FrameButton	    mFrame_Container_grupo_filtro_tulipa_tipo;

   public ListView     listViewLibOrg;
   public ScrollDisabledListView     listViewRoadBook;

   private OnTelaUIRamListener     listenerExterno; 
 
   public View         mViewFundoGrupo_A;
   public View         mViewFundoGrupo_B;
   public View         mViewFundoGrupo_C;
   
   private int         mIShapeCornerRadiusPx;
   private int         mIShapeLineEspessuraPx;
   public  TextView    mText_VelSimulada_Alerta;
   
   public FrameLayout  mFrame_Container_Producaox;   
   public Vtf      btn_Producao_AutoTeste_Abrir_Relogio;
   public Vtf      btn_Producao_AutoTeste_Apre_Popupx;
   
   
   public ImgBitmapPiscante       img_Alarme_Bateria_Droid;
   
   private TRegBordaCfg RegRoundRect_Default;
   private int iLegendaFolga;
   private int iLegendaTextSize;
   private int iLegendaCorClara;
   private int iLegendaCorEscura;
   private boolean bTemLegenda;
	public float fFolgaTextHorizontal;
	public float fFolgaTextVertical;
   public    int iCor_OutrosTextos;

   
   private Context  mContext;
   private Resources mResouces;
   public Vrc     TNavGrafico;
   
   
   /**
    * Positions the production panel and its two buttons. It is shown only in the production
    * flavor, whatever the rectangle holds.
    */
   public void Resize_Producaox(Rect rectDestino)
   {
      mFrame_Container_Producaox.setLayoutParams(LayoutUtil.NovoFrameLayout(rectDestino));
      
      Rect rectLinha = new Rect(rectDestino);
      // Child rectangles are zeroed at the top-left so the buttons sit in the container's own
      // coordinates, not the screen's.
      RectUtil.TopLeftZero(rectLinha);
      
      // The margin is a tenth of the panel height and the gap is half of that. For example, height
      // 200 gives a margin of 20 and a gap of 10.
      int iEspessura = (int)(rectLinha.height() / 10);
      int iFolga = iEspessura / 2;
      
      RectUtil.TiraDirEsq(rectLinha, iEspessura);
      RectUtil.TiraCimaBaixo(rectLinha, iEspessura);
      
      Rect rectPart_Left = new Rect(rectLinha);
      Rect rectPart_Rigt = new Rect(rectLinha);
      
      // This splits the inner area into two equal halves.
      RectUtil.DistribuiVerticalPesoCima(rectPart_Left, 0.50F, rectPart_Rigt, rectLinha, true);
      
      // Trimming the gap from both halves leaves a total space of one margin between them. With
      // the example above that is 10 + 10 = 20.
      RectUtil.TiraBaixo(rectPart_Left, iFolga);
      RectUtil.TiraCima (rectPart_Rigt, iFolga);
      
      btn_Producao_AutoTeste_Abrir_Relogio.setLayoutParams(LayoutUtil.NovoFrameLayout(rectPart_Left));
      BtnUtil.AjustaTextoBotao(btn_Producao_AutoTeste_Abrir_Relogio, "RELOGIO", rectPart_Left, Color.BLACK);
      
      btn_Producao_AutoTeste_Apre_Popupx.setLayoutParams(LayoutUtil.NovoFrameLayout(rectPart_Rigt));
      BtnUtil.AjustaTextoBotao(btn_Producao_AutoTeste_Apre_Popupx, "AUTO TESTE", rectPart_Rigt, Color.BLACK);
      
      mFrame_Container_Producaox.setVisibility(TelaAux.Visivel(FlavorUtils.isSoftProducao()));       
   }
   
   
   /**
    * An empty dummy rectangle hides the button, but its layout params and text are still applied.
    */
   public void Resize_Org_BotaoREFx(Rect rectbotao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectbotao); 
      
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectbotao);
      btn_Org_REFx.setLayoutParams(lp);
      
      BtnUtil.AjustaTextoBotao(btn_Org_REFx, "REF+", rectbotao , Color.BLACK);
      btn_Org_REFx.setVisibility(TelaAux.Visivel(bVisivel));      
   }
   
   
   public void Resize_Org_BotaoPMMx(Rect rectbotao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectbotao); 
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectbotao);
      btn_Org_PMMx.setLayoutParams(lp);
      
      BtnUtil.AjustaTextoBotao(btn_Org_PMMx, "PMM+", rectbotao , Color.BLACK);
      btn_Org_PMMx.setVisibility(TelaAux.Visivel(bVisivel));      
   }


   public void Resize_Org_Botao_LapConferenciax(Rect rectbotao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectbotao); 
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectbotao);
      btn_Org_Lap_Conferenciax.setLayoutParams(lp);
      
      BtnUtil.AjustaTextoBotao(btn_Org_Lap_Conferenciax, "LAP CONF", rectbotao , Color.BLACK);
      
      btn_Org_Lap_Conferenciax.setVisibility( TelaAux.Visivel(bVisivel));      
   }
  
   
   
   /**
    * The listener is dereferenced with no null check, so it must be set before any resize.
    */
   public void Resize_ListRBE_RoadBook_ORG_OU_COMPETIDOR(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      FrameLayout.LayoutParams layoutparam = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
      listViewRoadBook.setLayoutParams(layoutparam);
      
      // This runs after the new layout params are set and before the visibility change, so the
      // listener sees the new rectangle.
      listenerExterno.onResizeListRBE(rectNovaPosicao);
      
      listViewRoadBook.setVisibility(TelaAux.Visivel(bVisivel));      
   }


   public void Resize_Org_List_Lib_Tulipax(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 

      FrameLayout.LayoutParams layoutparam = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
      listViewLibOrg.setLayoutParams(layoutparam);
      // As with the road book list, the listener must be set before this is called.
      listenerExterno.onResizeListLibOrg(rectNovaPosicao);      
      listViewLibOrg.setVisibility(TelaAux.Visivel(bVisivel));      
   }
   
   
   
   
   public void Resize_BotDisparaFoto(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      btn_Org_DispararFoto_Obsoleto.setLayoutParams(LayoutUtil.NovoFrameLayout(rectNovaPosicao));
      BtnUtil.AjustaImageViewBotaoSlice(mContext, btn_Org_DispararFoto_Obsoleto, rectNovaPosicao, true);
      
      btn_Org_DispararFoto_Obsoleto.setVisibility(TelaAux.Visivel(bVisivel));      
   }
   
   public void Resize_FrameContainer_CameraPreview_Obsoleto(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
      mFrame_Container_Camera_Preview_Obsoleto.setLayoutParams(lp);
      mFrame_Container_Camera_Preview_Obsoleto.setVisibility(TelaAux.Visivel(bVisivel));      
   }


   public void Resize_Org_Filtro_Sentido(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
      mFrame_Container_grupo_filtro_tulipa_sentido.setLayoutParams(lp);
      
      // Both border drawables are reloaded from resources on every resize.
      Drawable  draw_lig = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
      Drawable  draw_des = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
      
      mFrame_Container_grupo_filtro_tulipa_sentido.setDrawSoltoApertado(draw_lig, draw_des);
      
      // These fractions are passed to setRect. The same values are used in Resize_Org_Filtro_Tipo,
      // so change both together.
      float fFolgaGeral = 0.05F;
      float fFolgaTextoVsBorda = 0.16F;
      mFrame_Container_grupo_filtro_tulipa_sentido.setRect(rectNovaPosicao, true, fFolgaGeral, fFolgaTextoVsBorda);
      mFrame_Container_grupo_filtro_tulipa_sentido.setVisibility(TelaAux.Visivel(bVisivel));
   }

   
   public void Resize_Org_Filtro_Tipo(Rect rectNovaPosicao)
   {
      boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 
      
      FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
   
      mFrame_Container_grupo_filtro_tulipa_tipo.setLayoutParams(lp);
      
      Drawable  draw_lig = mContext.getResources().getDrawable(R.drawable.border_circle_laranja_escuro);
      Drawable  draw_des = mContext.getResources().getDrawable(R.drawable.border_circle_branco_gelo);
      mFrame_Container_grupo_filtro_tulipa_tipo.setDrawSoltoApertado(draw_lig, draw_des);
      
      float fFolgaGeral = 0.05F;
      float fFolgaTextoVsBorda = 0.16F;
      mFrame_Container_grupo_filtro_tulipa_tipo.setRect(rectNovaPosicao, true, fFolgaGeral, fFolgaTextoVsBorda);
      mFrame_Container_grupo_filtro_tulipa_tipo.setVisibility(TelaAux.Visivel(bVisivel));
   }


   
   /**
    * The speed field and the simulated speed alert get the same rectangle, so the alert is drawn
    * over the speed value.
    */
   public void Resize_VelInstantanea(Rect rectNovaPosicao)
   {
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
		mText_VelInst.setLayoutParams(lp);

		// This builds a second LayoutParams instance so the two views do not share one object. The
		// refit below reads this one, which has the same size.
		lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
		mText_VelSimulada_Alerta.setLayoutParams(lp);

		mText_VelInst.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));
		mText_VelInst.setLegendaText("VEL");
		mText_VelInst.setbTemLegenda(bTemLegenda);
		// The legend color is picked from the light and dark pair by GetCorClaraEscura.
		mText_VelInst.setLegendaColor(GetCorClaraEscura(iLegendaCorClara, iLegendaCorEscura));
		mText_VelInst.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

		mText_VelInst.setTypeface(Font_Velocidades("VelInst"));
		mText_VelInst.setTextColor(GetCorClaraEscura(Model.getPreferences().getiCorVelInst_CorClara(), 
				                                   Model.getPreferences().getiCorVelInst_CorEscura()));


		mText_VelInst.setTextScaleX(1.1F);

		// The size is fitted to the sample "199", three digits. Speeds with more characters than
		// that may not fit.
		float fSize = mText_VelInst.calcRefitTextSize("VelGPS", "199", lp.width, lp.height, fFolgaTextVertical, fFolgaTextHorizontal, 1000);

		mText_VelInst.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);
		// This clears the sample text used only for sizing.
		mText_VelInst.setText("");

		// The size computed above stays fixed, unlike the warning and exit texts, which use auto
		// size.
		mText_VelInst.setAutoSize(false);
		mText_VelInst.setVisibility(TelaAux.Visivel(bVisivel));
   }


	/**
	 * An empty dummy rectangle forces the view hidden. Otherwise the caller's bVisivel decides.
	 */
	public void Resize_BloqueioDeTela(boolean bVisivel, Rect rectNovaPosicao) {
		bVisivel = RectUtil.Vazio_Dummy(rectNovaPosicao) ? false : bVisivel;

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
		mView_BloqueioTelax.setLayoutParams(lp);
		mView_BloqueioTelax.setVisibility(TelaAux.Visivel(bVisivel));
	}

	/**
	 * The same rule applies: an empty rectangle overrides bVisivel to hidden.
	 */
	public void Resize_KitAvisoSemSinal(boolean bVisivel, Rect rectNovaPosicao) {
		bVisivel = RectUtil.Vazio_Dummy(rectNovaPosicao) ? false : bVisivel;

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
		mText_AvisoSemSinal.setLayoutParams(lp);

		BtnUtil.AjustaTextoBotao(mText_AvisoSemSinal, "SEM SINAL BLUETOOTH", rectNovaPosicao, 0xFFFFFF00);
		mText_AvisoSemSinal.setAutoSize(true);
		mText_AvisoSemSinal.setVisibility(TelaAux.Visivel(bVisivel));
	}

	public void Resize_BotaoSairEstouAqui(boolean bVisivel, Rect rectNovaPosicao) {
		bVisivel = RectUtil.Vazio_Dummy(rectNovaPosicao) ? false : bVisivel;

		// The button is 10 mm tall and 14 mm wide. The x component of the conversion is used for
		// both sizes.
		int iHBotao = PxDpUtil.convertMMToPx(10.0F, mContext).x;
		int iWBotao = PxDpUtil.convertMMToPx(14.0F, mContext).x;

		Rect rectMenor = new Rect(rectNovaPosicao);

		// botao ancorado no canto inferior direito
		rectMenor.top = rectMenor.bottom - iHBotao;
		// If the given rectangle is smaller than 14 x 10 mm, rectMenor reaches past its left or
		// top edge.
		rectMenor.left = rectMenor.right - iWBotao;

		mText_BotaoExitAutoEstouAquix.setLayoutParams(LayoutUtil.NovoFrameLayout(rectMenor));
		// The text size is fitted to "SAIR (30s)", then replaced with a placeholder. Later text
		// should not be longer than that sample.
		BtnUtil.AjustaTextoBotao(mText_BotaoExitAutoEstouAquix, "SAIR (30s)", rectMenor, 0xFFFFFF00);
		mText_BotaoExitAutoEstouAquix.setAutoSize(true);
		mText_BotaoExitAutoEstouAquix.setText("xx");

		mText_BotaoExitAutoEstouAquix.setVisibility(TelaAux.Visivel(bVisivel));
	}

	
	/**
	 * A new border config is built on each call, so a changed group color preference takes effect
	 * on the next resize.
	 */
	public void Resize_GrupoDashA(Rect rectNovaPosicao)
	{
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);
		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao); 
		mViewFundoGrupo_A.setLayoutParams(lp);
		
		TRegBordaCfg msTRegBordaCfg = new TRegBordaCfg();
      // Corner radius and line thickness come from fields shared with groups B and C.
      msTRegBordaCfg.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
      msTRegBordaCfg.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);
      msTRegBordaCfg.setiCor_FundoShape(Model.getPreferences().getiColorGrupoA());
      
		mViewFundoGrupo_A.setBackgroundDrawable(DrawUtils.RectRoundCorner(msTRegBordaCfg));
		mViewFundoGrupo_A.setVisibility(TelaAux.Visivel(bVisivel));
		
	}



	public void Resize_GrupoDashB(Rect rectNovaPosicao)
	{
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao); 
		TRegBordaCfg msTRegBordaCfg = new TRegBordaCfg();
      msTRegBordaCfg.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
      msTRegBordaCfg.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);
      msTRegBordaCfg.setiCor_FundoShape(Model.getPreferences().getiColorGrupoB());

		mViewFundoGrupo_B.setLayoutParams(lp);
		mViewFundoGrupo_B.setBackgroundDrawable(DrawUtils.RectRoundCorner(msTRegBordaCfg));
		mViewFundoGrupo_B.setVisibility(TelaAux.Visivel(bVisivel));
		
	}



	
	public void Resize_GrupoDashC(Rect rectNovaPosicao)
	{
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);

		FrameLayout.LayoutParams lp = LayoutUtil.NovoFrameLayout(rectNovaPosicao);

		TRegBordaCfg msTRegBordaCfg = new TRegBordaCfg();
      msTRegBordaCfg.setiShapeCornerRadiusPx(mIShapeCornerRadiusPx);
      msTRegBordaCfg.setiShapeLineEspessuraPx(mIShapeLineEspessuraPx);
      msTRegBordaCfg.setiCor_FundoShape(Model.getPreferences().getiColorGrupoC());

		mViewFundoGrupo_C.setLayoutParams(lp);
		mViewFundoGrupo_C.setBackgroundDrawable(DrawUtils.RectRoundCorner(msTRegBordaCfg));
		mViewFundoGrupo_C.setVisibility(TelaAux.Visivel(bVisivel));
		
	}




   public void Resize_KmDoFimTrecho(Rect rectNovaPosicao)
   {
	   boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao);

	   FrameLayout.LayoutParams lpKmTrecho = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
	   mText_KmFinal.setLayoutParams(lpKmTrecho); 

	   mText_KmFinal.setLegendaText("Km Final Trc");
	   mText_KmFinal.setbTemLegenda(bTemLegenda);
	   mText_KmFinal.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,  iLegendaCorEscura));
	   mText_KmFinal.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

	   mText_KmFinal.setTextScaleX (1.2F);

	   // The size is fitted to "88.88", where each 8 stands in for any digit, so every value of
	   // that length fits.
	   float fSize = mText_KmFinal.calcRefitTextSize("km final", "88.88", lpKmTrecho.width, lpKmTrecho.height, 
			   				  fFolgaTextVertical, fFolgaTextHorizontal, 1000);


	   // This clears the sizing sample before the real value is shown.
	   mText_KmFinal.setText("");
	   mText_KmFinal.setTextColor(iCor_OutrosTextos);

	   mText_KmFinal.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);
	   mText_KmFinal.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));

	   mText_KmFinal.setVisibility(TelaAux.Visivel(bVisivel));
   }




   public void Resize_TmpRegressivoProxRef(Rect rectNovaPosicao)
   {
	   boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 

	   FrameLayout.LayoutParams lpTRegressivo = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
	   mText_TmpRegrProxRef.setLayoutParams(lpTRegressivo); 

	   mText_TmpRegrProxRef.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));
	   mText_TmpRegrProxRef.setLegendaText("Tmp Prox Ref");
	   mText_TmpRegrProxRef.setbTemLegenda(bTemLegenda);
	   mText_TmpRegrProxRef.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,  iLegendaCorEscura));
	   mText_TmpRegrProxRef.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

	   // The size is fitted to "88:88" so any mm:ss style value of that length fits.
	   float fSize = mText_TmpRegrProxRef.calcRefitTextSize("tmpregref", "88:88", lpTRegressivo.width, lpTRegressivo.height,
			                                           fFolgaTextVertical, fFolgaTextHorizontal, 1000);

	   mText_TmpRegrProxRef.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);

	   mText_TmpRegrProxRef.setTextColor(iCor_OutrosTextos);
	   mText_TmpRegrProxRef.setVisibility(TelaAux.Visivel(bVisivel));
   }



   public void Resize_TmpRegressivoFimTrechox(Rect rectNovaPosicao)
   {
	   boolean bVisivel = !RectUtil.Vazio_Dummy(rectNovaPosicao); 

	   FrameLayout.LayoutParams lpTRegressivo = LayoutUtil.NovoFrameLayout(rectNovaPosicao);
	   mText_TmpRegrProxTrcx.setLayoutParams(lpTRegressivo); 

	   mText_TmpRegrProxTrcx.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_Default));
	   mText_TmpRegrProxTrcx.setLegendaText("Tmp Prox Trc");
	   mText_TmpRegrProxTrcx.setbTemLegenda(bTemLegenda);
	   mText_TmpRegrProxTrcx.setLegendaColor(GetCorClaraEscura(iLegendaCorClara,  iLegendaCorEscura));
	   mText_TmpRegrProxTrcx.setLegendaFolgaAndSize(iLegendaFolga, iLegendaTextSize);

	   // This uses the same fitting sample as Resize_TmpRegressivoProxRef, so both timers get
	   // comparable sizes.
	   float fSize = mText_TmpRegrProxTrcx.calcRefitTextSize("tmpregress", "88:88", lpTRegressivo.width, lpTRegressivo.height,
				                                           fFolgaTextVertical, fFolgaTextHorizontal, 1000);

	   mText_TmpRegrProxTrcx.setTextSize(TypedValue.COMPLEX_UNIT_PX, fSize);

	   mText_TmpRegrProxTrcx.setTextColor(iCor_OutrosTextos);
	   mText_TmpRegrProxTrcx.setVisibility(TelaAux.Visivel(bVisivel));
   }


   
	/**
	 * Layout and colors are applied only when the rectangle is not empty. A hidden panel keeps its
	 * previous layout params.
	 */
	public void Resize_TNavGrafico(Rect rectPainel) { 
															
		boolean bVisivel = !RectUtil.Vazio_Dummy(rectPainel); 
	
		if (bVisivel) { 
		  FrameLayout.LayoutParams layoutparam = LayoutUtil.NovoFrameLayout(rectPainel); 
		  TNavGrafico.setLayoutParams(layoutparam);
		  
		  // The corner radius is 5% of the panel width. For example, width 400 gives a radius of
		  // 20 px.
		  int iConerRadius = (int)(((float)rectPainel.width()) * 0.05F);
		  TNavGrafico.setParameters( iConerRadius, mResouces.getColor(R.color.cinza_escuro), 
				  	                   mResouces.getColor(R.color.branco),
				  	                   Color.GREEN ,
				  	                   Color.RED,
				  	                   mResouces.getColor(R.color.amarelo_1));
		  
		  
		  }
		
		TNavGrafico.setVisibility(TelaAux.Visivel(bVisivel));
			
	}



	/**
	 * The view is always set to GONE here, whatever the rectangle. Only its position is updated.
	 */
	public void Resize_Alarme_Bateria_Droidx(Rect rect_AlarmeDroid)
	{
		img_Alarme_Bateria_Droid.setLayoutParams(LayoutUtil.NovoFrameLayout(rect_AlarmeDroid));
		img_Alarme_Bateria_Droid.setVisibility(View.GONE);
	}

   
}
