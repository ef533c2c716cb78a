package br.com.talverel.appTotemBase.TelaUtil;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import br.com.talverel.VwTotLib.DrawUtils;
import br.com.talverel.VwTotLib.EnumTipoEstadoBlue;
import br.com.talverel.VwTotLib.ImgStatusPiscante;
import br.com.talverel.VwTotLib.TRegBordaCfg;
import br.com.talverel.VwTotLib.TRegProgBarCfg;
import br.com.talverel.VwTotLib.TelaAux;
import br.com.talverel.VwTotLib.Vav;
import br.com.talverel.VwTotLib.Vpb;
import br.com.talverel.VwTotLib.Vsq;
import br.com.talverel.VwTotLib.Vtf;
import br.com.talverel.appTotemBase.R;
import br.com.talverel.appTotemBase.inifile.Model;
import br.com.talverel.libBotaoSlice.BtnUtil;
import br.com.talverel.libfonts.libFont;
import br.com.talverel.pakLayout.LayoutUtil;
import br.com.talverel.pakLayout.RectUtil;

/**
 * Holds the views and colours of the base screen. Each Resize_ method lays a part out in the
 * rectangle it is given and hides that part when RectUtil.Vazio_Dummy reports the rectangle as
 * empty.
 */
public class TelaUIRam
	{
	// Combo regressivo com barra
	public Vav mAnima_Combo_RegressivoComBarra;
	public ProgressBar mProgressBar_ComboRegressivoComBarraDroid;
	public FrameLayout mFrame_Container_Combo_RegressivoComBarra;
	public Vtf mText_Combo_RegressivoComBarra;
	public ImgStatusPiscante img_Combo_Marcacao;
	public Vpb mProgressBar_ComboRegressivoComBarrax;
	public View mView_Combo_Borda_Animacao;

	// Container GPS Status
	public FrameLayout mFrame_Container_GPSStatus;
	// Container Botoes
	public Vtf btn_Esc_Km_Regressivo;
	public Vtf btn_Lap_Comum;
	public ImageView btn_Funcoes;
	public ImageView btn_Lap_MKM;
	public ImageView img_Raster_Transfer;
	//	 STATUS BLUE
	public TextView mText_BlueStatus_Ax;
	public TextView mText_BlueStatus_C_DroidB;
	public TextView mText_BlueStatus_B;
	public Vsq mVw_GPSSinal;
	public Vtf mText_GPSStatus;
	public ImgStatusPiscante mView_BordaGPSStatus;

	public int iCor_FundoShape;
	private TRegBordaCfg RegRoundRect_Default;
	public TRegBordaCfg RegRoundRect_FundoPretoSempre;
	public int iCor_LetraBotoesCustom;
	public int iCor_FundoTela;
	public int iCor_OutrosTextos;
	public float fFolgaTextVertical;
	public float fFolgaTextHorizontal;
	private Context mContext;


	/**
	 * Whatever the caller passes, an empty rectangle forces the button hidden. Layout and text are
	 * still applied to that rectangle.
	 */
	public void Resize_BotaoEscKmRegressivox(boolean bSeExistir, Rect rtTmp_Tamanhox)
		{

		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);
		btn_Esc_Km_Regressivo.setLayoutParams(prm);
		BtnUtil.AjustaTextoBotao(btn_Esc_Km_Regressivo, "ESC REGR", rtTmp_Tamanhox, iCor_LetraBotoesCustom);
		btn_Esc_Km_Regressivo.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	public void Resize_BotaoLap_Comum(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);

		btn_Lap_Comum.setLayoutParams(prm);
		BtnUtil.AjustaTextoBotao(btn_Lap_Comum, "LAP", rtTmp_Tamanhox, iCor_LetraBotoesCustom);
		btn_Lap_Comum.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	public void Resize_BotaoLap_MKM(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);
		btn_Lap_MKM.setLayoutParams(prm);
		BtnUtil.AjustaImageViewBotaoSlice(mContext, btn_Lap_MKM, rtTmp_Tamanhox, true);
		btn_Lap_MKM.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	public void Resize_Botao2ndF(Rect rtTmp_Tamanhox)
		{

		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);
		btn_Funcoes.setLayoutParams(prm);
		// Vertical padding is 10% of the height on each side, so a 50 px tall button gets 5 px
		// above and 5 px below.
		int iTmp_Padding = (int) (rtTmp_Tamanhox.height() * 0.1);
		btn_Funcoes.setPadding(0, iTmp_Padding, 0, iTmp_Padding);
		btn_Funcoes.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	public void Resize_BlueStatus_Ax(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		mText_BlueStatus_Ax.setLayoutParams(LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox));
		mText_BlueStatus_Ax.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_FundoPretoSempre));

		mText_BlueStatus_Ax.setVisibility(View.VISIBLE);
		mText_BlueStatus_Ax.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	public void Resize_BlueStatus_C_Droid_B(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		mText_BlueStatus_C_DroidB.setLayoutParams(LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox));
		mText_BlueStatus_C_DroidB.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_FundoPretoSempre));

		mText_BlueStatus_C_DroidB.setVisibility(View.VISIBLE);
		mText_BlueStatus_C_DroidB.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	public void Resize_BlueStatus_B(Rect rtTmp_Tamanhox)
		{

		boolean bSeExistir = true;
		if (RectUtil.Vazio_Dummy(rtTmp_Tamanhox))
			{
			bSeExistir = false;
			}

		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox);
		mText_BlueStatus_B.setLayoutParams(prm);
		mText_BlueStatus_B.setBackgroundDrawable(DrawUtils.RectRoundCorner(RegRoundRect_FundoPretoSempre));

		mText_BlueStatus_B.setVisibility(View.VISIBLE);
		mText_BlueStatus_B.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	public void colorProgressBar(ProgressBar progressBar, int Cor_DaBarra, int Cor_Barra_Min)
		{ // Roundrect
		// The progress drawable must be a LayerDrawable, or this cast throws.
		final LayerDrawable layer = (LayerDrawable) progressBar.getProgressDrawable();
		// mutate() stops the colour and shape changes below from reaching other bars that share
		// the same drawable state.
		layer.mutate();

		// This is a 4 dp corner radius in pixels. At 480 dpi it is 4 * 3 = 12 px.
		float fRound = 4 * (progressBar.getContext().getResources().getDisplayMetrics().densityDpi / 160f);
		// There is an x and a y radius for each of the four corners, so eight values.
		float[] outerRadii = new float[]{fRound, fRound, fRound, fRound, fRound, fRound, fRound, fRound};

		RoundRectShape roundRectShape = new RoundRectShape(outerRadii, null, null);
		ShapeDrawable bg = new ShapeDrawable(roundRectShape);
		bg.getPaint().setColor(Cor_Barra_Min);

		layer.setDrawableByLayerId(android.R.id.background, bg);

		RoundRectShape roundRectShape2 = new RoundRectShape(outerRadii, null, null);
		ShapeDrawable progress = new ShapeDrawable(roundRectShape2);
		progress.getPaint().setColor(Cor_DaBarra);
		// The clip grows from the left, so the filled width follows the progress level.
		ClipDrawable clip = new ClipDrawable(progress, Gravity.LEFT, ClipDrawable.HORIZONTAL);
		layer.setDrawableByLayerId(android.R.id.progress, clip);

		progressBar.setProgressDrawable(layer);
		}


	// Fontes auxiliares, conforme a opção de fonte das preferências

	private Typeface Font_BarraRegressiva(String sDefault)
		{
		// This uses the same font option as Font_Velocidades, so one preference changes both.
		return libFont.getFontFromOpConfig(sDefault, Model.getPreferences().getOpFontKmGPS());
		}


	////////////////////////////////////////////////////////////////////////////////////////

	private Typeface Font_Velocidades(String sDefault)
		{
		return libFont.getFontFromOpConfig(sDefault, Model.getPreferences().getOpFontKmGPS());
		}

	////////////////////////////////////////////////////////////////////////////////////////

	public void Resize_ComboRegrBarra(Rect rtTmp_Tamanhox)
		{
		// The children are laid out even when the container will be hidden at the end.
		boolean bSeExistir = !RectUtil.Vazio_Dummy(rtTmp_Tamanhox);
		mFrame_Container_Combo_RegressivoComBarra.setLayoutParams(LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox));
		Rect rtFrameInterno = new Rect(rtTmp_Tamanhox);
		// Children are placed relative to the container, so the inner rectangle starts at the
		// origin.
		RectUtil.TopLeftZero(rtFrameInterno);    // ÁREA PARTILHAVEL PELOS ELEMENTOS
		Rect rtRegressivoValor = new Rect(rtFrameInterno);
		// No branch below assigns this rectangle, so the fixed marking always gets a zero-size
		// layout.
		Rect rtMarcacao = new Rect(0, 0, 0, 0);
		Rect rtAnimacao = new Rect(0, 0, 0, 0);
		Rect rtBarraGrOpcional = new Rect(0, 0, 0, 0);
		Rect rtBarraQuadradinhos = new Rect(0, 0, 0, 0);
		Rect rtRestoSobra = new Rect(0, 0, 0, 0);

		// Logica de aproveitamento da área, DEPENDE SE TEMOS BARRA EM CIMA-EMBAIXO,
		// MARCACAO EMBAIXO E ANIMACAO...

		boolean bBarraEmCima = Model.getPreferences().getOpComboRegrTipoBarra().isbBarraEmCima();
		boolean bMostraBarraGrossa = Model.getPreferences().getOpComboRegrTipoBarra().isbBarraContinua();
		boolean bMostraBarra_Quadradinhos = Model.getPreferences().getOpComboRegrTipoBarra().isbBarraQuadradinho();

		boolean bMostraMarcacao_Embaixo = Model.getPreferences().getOpComboRegrTipoMarcacao().isbEmbaixo();
		boolean bMostraMarcacao_Fixa = Model.getPreferences().getOpComboRegrTipoMarcacao().isbFixa();
		boolean bMostraMarcacao_Animada = Model.getPreferences().getOpComboRegrTipoMarcacao().isbAnimada();
		Rect rtAreaTrabalho = new Rect(rtFrameInterno);  // AREA INTERNA
		// MONTA LAYOUT
		if (bBarraEmCima)
			{
			if (bMostraMarcacao_Embaixo)
				{
				// PEGA 25% PARA AS BARRAS, O RESTO FICA PARA TEXTO E ANIMACAO
				RectUtil.DistribuiVerticalPesoCima(rtBarraGrOpcional, 0.25f, rtRestoSobra, rtAreaTrabalho, true);
				rtBarraQuadradinhos.set(rtBarraGrOpcional);

				RectUtil.DistribuiVerticalPesoCima(rtRegressivoValor, 0.6f, rtAnimacao, rtRestoSobra, true);
				}
			else
				{  // FECHA TODO MUNDO
				// The bars and the value overlap in the top 70%. The animation gets the rest.
				RectUtil.DistribuiVerticalPesoCima(rtBarraGrOpcional, 0.7f, rtAnimacao, rtAreaTrabalho, true);
				rtBarraQuadradinhos.set(rtBarraGrOpcional);
				rtRegressivoValor.set(rtBarraGrOpcional);
				}
			}

		else
			{ // BARRA EMBAIXO

			if (bMostraMarcacao_Embaixo)
				{
				// PEGA 70% PARA TEXTO-NUMERO E BARRAS
				RectUtil.DistribuiVerticalPesoCima(rtRegressivoValor, 0.7f, rtAnimacao, rtAreaTrabalho, true);
				rtBarraGrOpcional.set(rtRegressivoValor);
				rtBarraQuadradinhos.set(rtRegressivoValor);
				}
			else
				{
				// USA BARRA TODA
				rtRegressivoValor.set(rtAreaTrabalho);
				rtBarraGrOpcional.set(rtAreaTrabalho);
				rtBarraQuadradinhos.set(rtAreaTrabalho);
				rtAnimacao.set(rtAreaTrabalho);
				}
			}

		// A zero rectangle here makes the visibility check at the end hide the animation. The
		// border view is also laid out with this rectangle.
		if (!bMostraMarcacao_Animada)
			{
			rtAnimacao.set(0, 0, 0, 0);
			}


		// Objetos Visuais...

		TRegBordaCfg Cfg = new TRegBordaCfg(RegRoundRect_Default);

		mFrame_Container_Combo_RegressivoComBarra.setBackgroundDrawable(DrawUtils.RectRoundCorner(Cfg));
		img_Combo_Marcacao.setLayoutParams(LayoutUtil.NovoFrameLayout(rtMarcacao));
		img_Combo_Marcacao.setBackgroundDrawable(DrawUtils.RectRoundCorner(Cfg));

		// The padding is twice the border line thickness, so the image stays clear of the rounded
		// border.
		int PaddingMarcacao = RegRoundRect_Default.getiShapeLineEspessuraPx() * 2;
		img_Combo_Marcacao.setPadding(PaddingMarcacao, PaddingMarcacao, PaddingMarcacao, PaddingMarcacao);

		// Cfg2 is reused. Each background is built right after its colour is set, so keep every
		// setter paired with the call that follows it.
		TRegBordaCfg Cfg2 = new TRegBordaCfg(RegRoundRect_Default);
		// Fundos de estado

		Cfg2.setiCor_FundoShape(iCor_FundoTela);   // OK
		img_Combo_Marcacao.setDrawFundoOk(DrawUtils.RectRoundCorner(Cfg2));

		Cfg2.setiCor_FundoShape(mContext.getResources().getColor(R.color.vermelho_claro));   // PANE
		img_Combo_Marcacao.setDrawFundoPane(DrawUtils.RectRoundCorner(Cfg2));

		Cfg2.setiCor_FundoShape(mContext.getResources().getColor(R.color.laranja_claro));    // MORTO
		img_Combo_Marcacao.setDrawFundoMorto(DrawUtils.RectRoundCorner(Cfg2));

		// ESTADO INICIAL QUANDO PISCA!
		if (Model.getPreferences().getOpComboRegrTipoMarcacao().isbPodePiscar())
			{
			// When blinking is allowed, the marking starts in the PANE state rather than OK.
			img_Combo_Marcacao.setOpTipoEstado(EnumTipoEstadoBlue.CTE_ESTADO_PANE);
			}
		else
			{
			img_Combo_Marcacao.setOpTipoEstado(EnumTipoEstadoBlue.CTE_ESTADO_OK);
			}


		// Animacao!!! ATRAS e embaixo são mutaveis

		mView_Combo_Borda_Animacao.setLayoutParams(LayoutUtil.NovoFrameLayout(rtAnimacao));
		int PaddingAnimacao;

		// When the animation is behind, padding is 8% of its height, so 50 px gives 4 px.
		// Otherwise it is twice the border line.
		if (Model.getPreferences().getOpComboRegrTipoMarcacao().isbAtras())
			{
			PaddingAnimacao = (int) (rtAnimacao.height() * 0.08f);
			}
		else
			{
			PaddingAnimacao = RegRoundRect_Default.getiShapeLineEspessuraPx() * 2;
			}

		mAnima_Combo_RegressivoComBarra.setPadding(PaddingAnimacao, PaddingAnimacao, PaddingAnimacao, PaddingAnimacao);
		mAnima_Combo_RegressivoComBarra.setLayoutParams(LayoutUtil.NovoFrameLayout(rtAnimacao));

		// Estado inicial sem animacao

		mAnima_Combo_RegressivoComBarra.stopAnimation();
		mAnima_Combo_RegressivoComBarra.setBackgroundColor(Color.TRANSPARENT);
		mView_Combo_Borda_Animacao.setVisibility(View.GONE);

		if (Model.getPreferences().getOpComboRegrTipoMarcacao().isbEmbaixo())
			{
			mView_Combo_Borda_Animacao.setBackgroundDrawable(DrawUtils.RectRoundCorner(Cfg));
			mView_Combo_Borda_Animacao.setVisibility(View.VISIBLE);
			}

		// Barra grossa CONTINUA

		int PadBarraGrossa = RegRoundRect_Default.getiShapeLineEspessuraPx() * 1;
		mProgressBar_ComboRegressivoComBarraDroid.setPadding(PadBarraGrossa, PadBarraGrossa, PadBarraGrossa, PadBarraGrossa);
		mProgressBar_ComboRegressivoComBarraDroid.setLayoutParams(LayoutUtil.NovoFrameLayout(rtBarraGrOpcional));
		// The bar starts half full, at 50 of 100.
		mProgressBar_ComboRegressivoComBarraDroid.setMax(100);
		mProgressBar_ComboRegressivoComBarraDroid.setProgress(50);
		mProgressBar_ComboRegressivoComBarraDroid.setBackgroundColor(Color.TRANSPARENT);
		// The background layer is transparent, so only the filled part shows the preference
		// colour.
		colorProgressBar(mProgressBar_ComboRegressivoComBarraDroid, Model.getPreferences().getiCorComboBarraCorFixa(), Color.TRANSPARENT);  // fundo transparente

		// The rounded border is drawn around the bar only when the bar is on top.
		if (Model.getPreferences().getOpComboRegrTipoBarra().isbBarraEmCima())
			{
			mProgressBar_ComboRegressivoComBarraDroid.setBackgroundDrawable(DrawUtils.RectRoundCorner(Cfg));
			}

		// Barra de Quadradinhos

		RectUtil.TiraTodosLados(rtBarraQuadradinhos, RegRoundRect_Default.getiShapeLineEspessuraPx() * 2); // uma borda de cada lado
		mProgressBar_ComboRegressivoComBarrax.setLayoutParams(LayoutUtil.NovoFrameLayout(rtBarraQuadradinhos));
		mProgressBar_ComboRegressivoComBarrax.setStrName("Pg Combo");
		TRegProgBarCfg Cfg3 = new TRegProgBarCfg();
		Cfg3.setiCorFundoShape(iCor_FundoShape);     // DENTRO DA BOLINHA
		Cfg3.setiCorFundoLinhaBorda(mContext.getResources().getColor(R.color.azul_dialog2));    // ENTORNO BOLINHA
		Cfg3.setiCorElementoShape_Off(iCor_FundoShape);
		Cfg3.setiCorElementoLinhaBorda_Off(mContext.getResources().getColor(R.color.cinza_medio));

		Cfg3.setiCorElementoShape_Ativado(Model.getPreferences().getiCorComboBarraCorFixa());
		Cfg3.setiCorElementoLinhaBorda_Ativado(mContext.getResources().getColor(R.color.cinza_medio));

		Cfg3.setiMetadeFolgaEntreElementosPx(0);
		Cfg3.setiEspessuraLinhaBordaFundoPx(0);	 // NAO TEM ENTORNO...
		Cfg3.setiEspessuraLinhasPx(3);
		// Ten elements, drawn with 3 px lines and no gap between them.
		Cfg3.setiQtdePalitos(10);	    // ten palitos

		mProgressBar_ComboRegressivoComBarrax.setParametersX(Cfg3);
		mProgressBar_ComboRegressivoComBarrax.setPosition_E_Limites(50, 0, 100, true);
		// VALOR DO COMBO
		mText_Combo_RegressivoComBarra.setLayoutParams(LayoutUtil.NovoFrameLayout(rtRegressivoValor));

		Typeface tf = Font_BarraRegressiva("ComboKmRegProxRef");
		mText_Combo_RegressivoComBarra.setTypeface(tf);


		mText_Combo_RegressivoComBarra.setTextColor(iCor_OutrosTextos);
		mText_Combo_RegressivoComBarra.setTextScaleX(1.2f);
		mText_Combo_RegressivoComBarra.setBackgroundColor(Color.TRANSPARENT);

		// The size is fitted once to the sample "199.99" in the value rectangle, with twice the
		// vertical gap. The text is then cleared and autosize takes over.
		float fRefSize = mText_Combo_RegressivoComBarra.calcRefitTextSize("regrcombo", "199.99",
				rtRegressivoValor.width(), rtRegressivoValor.height(),
				fFolgaTextVertical * 2, fFolgaTextHorizontal, 1000);
		mText_Combo_RegressivoComBarra.setTextSize(TypedValue.COMPLEX_UNIT_PX, fRefSize);
		mText_Combo_RegressivoComBarra.setText("");
		mText_Combo_RegressivoComBarra.setAutoSize(true);

		// Mostra o Container e objetos

		mText_Combo_RegressivoComBarra.setVisibility(View.VISIBLE);
		// Each part shows only when its option is on and its rectangle is not empty.
		mProgressBar_ComboRegressivoComBarrax.setVisibility(TelaAux.Visivel(bMostraBarra_Quadradinhos && !RectUtil.Vazio_Dummy(rtBarraQuadradinhos)));
		mProgressBar_ComboRegressivoComBarraDroid.setVisibility(TelaAux.Visivel(bMostraBarraGrossa && !RectUtil.Vazio_Dummy(rtBarraGrOpcional)));
		mAnima_Combo_RegressivoComBarra.setVisibility(TelaAux.Visivel(bMostraMarcacao_Animada && !RectUtil.Vazio_Dummy(rtAnimacao)));
		img_Combo_Marcacao.setVisibility(TelaAux.Visivel(bMostraMarcacao_Fixa && !RectUtil.Vazio_Dummy(rtMarcacao)));

		// The container's visibility is set last, after all children are configured.
		mFrame_Container_Combo_RegressivoComBarra.setVisibility(TelaAux.Visivel(bSeExistir));
		}


	public void Resize_GPSStatus(Rect rtTmp_Tamanhox)
		{
		boolean bSeExistir = !RectUtil.Vazio_Dummy(rtTmp_Tamanhox);
		mFrame_Container_GPSStatus.setLayoutParams(LayoutUtil.NovoFrameLayout(rtTmp_Tamanhox));     // AREA EXTERNA

		Rect rtFrameInterno = new Rect(rtTmp_Tamanhox);
		RectUtil.TopLeftZero(rtFrameInterno);    // ÁREA PARTILHAVEL PELOS ELEMENTOS
		// This trims half the border thickness plus 1 from the bottom, so a 4 px border gives 3
		// px.
		int IndentBordas = (RegRoundRect_Default.getiShapeLineEspessuraPx() / 2) + 1;
		RectUtil.TiraBaixo(rtFrameInterno, IndentBordas);

		Rect rtAreaTrabalho = new Rect(rtFrameInterno);		 //  MENOR AREA INTERNA NORMAL
		RectUtil.TiraTodosLados(rtAreaTrabalho, RegRoundRect_Default.getiShapeLineEspessuraPx());

		// Uma margem 10% dentro do Frame Interno Util, para os 3 objetos abaixo

		RectUtil.TiraTodosLados(rtAreaTrabalho, (int) (rtAreaTrabalho.height() * 0.1f));

		// Area do texto autodimensionada + simbolo na primeira parte

		int iLargDesejada = (int) (rtAreaTrabalho.height() * 3.5f);
		int deslocaH;

		if (iLargDesejada < rtAreaTrabalho.width())
			{
			// Sobra horizontal: centraliza
			deslocaH = (rtAreaTrabalho.width() - iLargDesejada) / 2;
			}
		else
			{
			iLargDesejada = rtAreaTrabalho.width();
			deslocaH = 0;
			}

		// Area de trabalho do GPS
		Rect rtTrabalhoGps = new Rect(rtAreaTrabalho);
		rtTrabalhoGps.right = rtTrabalhoGps.left + iLargDesejada;
		RectUtil.RectDesloca_Direita(rtTrabalhoGps, deslocaH);

		// Text 40% à esquerda
		int FaixaTexto = (int) (rtTrabalhoGps.width() * 0.4f);
		Rect rtTexto = new Rect(rtTrabalhoGps);
		rtTexto.right = rtTexto.left + FaixaTexto;

		// Altura do texto: 60% da largura dele, embaixo
		int iBordaIcone = (int) (FaixaTexto * 0.6f);
		rtTexto.top = rtTexto.bottom - iBordaIcone;

		// The raster icon uses the text's columns, from the top of the work area down to the top
		// of the text.
		Rect rtRstImg = new Rect(rtTexto);
		rtRstImg.top = rtAreaTrabalho.top;
		rtRstImg.bottom = rtTexto.top;

		RectUtil.Enquadra(rtRstImg);

		// Icone raster acima
		img_Raster_Transfer.setLayoutParams(LayoutUtil.NovoFrameLayout(rtRstImg));
		// The icon is laid out but starts hidden.
		img_Raster_Transfer.setVisibility(View.GONE);

		// Sinal à direita do texto
		int EspacoDiregitos = (int) (iLargDesejada * 0.07f);

		Rect rtSinal = new Rect(rtTrabalhoGps);
		rtSinal.left = rtTexto.right + EspacoDiregitos;

		// Monta a borda toda do evento acionavel!
		mView_BordaGPSStatus.setLayoutParams(LayoutUtil.NovoFrameLayout(rtFrameInterno));

		TRegBordaCfg Cfg = new TRegBordaCfg(RegRoundRect_Default);

		mView_BordaGPSStatus.setbEnquadra(false);

		// Cfg is reused for five state backgrounds. Each background is built right after its
		// colour is set.
		Cfg.setiCor_FundoShape(mContext.getResources().getColor(R.color.vermelho_claro));   // PANE
		mView_BordaGPSStatus.setDrawFundoPane(DrawUtils.RectRoundCorner(Cfg));

		Cfg.setiCor_FundoShape(iCor_FundoTela);     // OK
		mView_BordaGPSStatus.setDrawFundoOk(DrawUtils.RectRoundCorner(Cfg));

		Cfg.setiCor_FundoShape(mContext.getResources().getColor(R.color.cinza_pastel));   // MORTO
		mView_BordaGPSStatus.setDrawFundoMorto(DrawUtils.RectRoundCorner(Cfg));

		Cfg.setiCor_FundoShape(mContext.getResources().getColor(R.color.amarelo));        // PESQUISANDO
		mView_BordaGPSStatus.setDrawFundoPesquisando(DrawUtils.RectRoundCorner(Cfg));

		Cfg.setiCor_FundoShape(mContext.getResources().getColor(R.color.laranja_claro));  // OFF
		mView_BordaGPSStatus.setDrawFundoOff(DrawUtils.RectRoundCorner(Cfg));


		FrameLayout.LayoutParams prm = LayoutUtil.NovoFrameLayout(rtSinal);
		mVw_GPSSinal.setLayoutParams(prm);
		mVw_GPSSinal.setParameters(0, 0, iCor_OutrosTextos);

		prm = LayoutUtil.NovoFrameLayout(rtTexto);
		mText_GPSStatus.setLayoutParams(prm);

		int iActualTextH = rtTexto.height();

		// The size is fitted to "GPS" with no gaps.
		float fRefSize = mText_GPSStatus.calcRefitTextSize("StatusGPS", "GPS",
				rtTexto.width(), iActualTextH, 0, 0, 1000);
		mText_GPSStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, fRefSize);

		mText_GPSStatus.setText("");
		mText_GPSStatus.setAutoSize(true);
		mText_GPSStatus.setTextColor(iCor_OutrosTextos);

		mText_GPSStatus.setText("GPS");
		mText_GPSStatus.setTextColor(mContext.getResources().getColor(R.color.cinza_medio));

		mText_GPSStatus.setVisibility(View.VISIBLE);
		mVw_GPSSinal.setVisibility(View.VISIBLE);
		mView_BordaGPSStatus.setVisibility(View.VISIBLE);

		// Only the container depends on the rectangle being empty. The children are always set
		// visible.
		mFrame_Container_GPSStatus.setVisibility(TelaAux.Visivel(bSeExistir));
		}

	}
