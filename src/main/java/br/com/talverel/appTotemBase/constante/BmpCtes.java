/*
 * Decodes a fixed set of drawable resources into Bitmap objects once, while the object is being
 * built, and hands them out through getters that do no further work. The constructor sets up one
 * BitmapFactory.Options that asks for unscaled, alpha-only bitmaps and passes it to most decodes.
 * A smaller group of colour icons and panel images is decoded with default options instead, so
 * those keep full colour and are scaled to the screen density. Every bitmap field is final and is
 * assigned exactly once in the constructor, so each getter returns the same instance on every call
 * and all callers share it.
 */
package br.com.talverel.appTotemBase.constante;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import br.com.talverel.appTotemBase.R;

/**
 * Silences unused-member warnings for the whole class, covering its fields and its getters alike.
 */
@SuppressWarnings("unused")
public class BmpCtes 
{
	// ==============================================================================================
	private final Context  mContext;

	/**
	 * Decoded with the shared alpha-only options, so only per-pixel opacity is kept. When drawn
	 * with a Paint, the opaque areas take the Paint's colour.
	 */
	private final Bitmap bmpLogoTotemGPSTiming;

	/**
	 * The first of four alpha-only bitmaps served by the getBitmapDaVezLinha getters. Each keeps
	 * the native pixel size of its drawable, because those options turn density scaling off.
	 */
	private final Bitmap bitmapDaVezLinha1;
	/**
	 * Second of the four, decoded with the same options as the first.
	 */
	private final Bitmap bitmapDaVezLinha2;
	private final Bitmap bitmapDaVezLinha3;
	/**
	 * Fourth of the group, returned by getBitmapDaVezLinhaMudar.
	 */
	private final Bitmap bitmapDaVezLinhaMudar;

	/**
	 * Alpha-only, like the group above, so it draws in whatever colour the Paint carries.
	 */
	private final Bitmap bitmapPincelCorFixa;

	/**
	 * Alpha-only voice icons. The Color fields further down are separate full-colour bitmaps, and
	 * the two kinds draw differently: these take their colour from the Paint, while the Color ones
	 * carry their own.
	 */
	private final Bitmap bmpIcoVoz_Direita;	
	private final Bitmap bmpIcoVoz_Esquerda;	
	private final Bitmap bmpIcoVoz_Frente;
	private final Bitmap bmpIcoVoz_Atencao;
	private final Bitmap bmpIcoVoz_Perigo;
	/**
	 * Its drawable is also used for bmpIcoMarca_GravadoUser, which gets a separate Bitmap with the
	 * same pixels.
	 */
	private final Bitmap bmpIcoVoz_GravadoUser;

	/**
	 * Full-colour icons decoded without options, so BitmapFactory defaults apply: ARGB_8888 at
	 * four bytes per pixel, and scaling for screen density.
	 */
	private final Bitmap bmpIcoVoz_AtencaoColor;	
	private final Bitmap bmpIcoVoz_DireitaColor;
	private final Bitmap bmpIcoVoz_EsquerdaColor;	
	private final Bitmap bmpIcoVoz_FrenteColor;	
	private final Bitmap bmpIcoVoz_PerigoColor;	
	
	/**
	 * Alpha-only mark icons, set up the same way as the voice icons and read through their own
	 * getters.
	 */
	private final Bitmap bmpIcoMarca_Direita;	
	private final Bitmap bmpIcoMarca_Esquerda;	
	private final Bitmap bmpIcoMarca_Frente;	
	private final Bitmap bmpIcoMarca_Atencao;	
	private final Bitmap bmpIcoMarca_Perigo;	
	/**
	 * Decoded from the same drawable as bmpIcoVoz_GravadoUser. The constructor calls
	 * decodeResource twice, so the result is two distinct bitmaps with equal content.
	 */
	private final Bitmap bmpIcoMarca_GravadoUser;
	
	/**
	 * Button-strip images, alpha-only, each read through its own getter.
	 */
	private final Bitmap bmpImg_menu_botoeira_aux;	
	private final Bitmap bmpImg_menu_botoeira_menos;	
	private final Bitmap bmpImg_menu_botoeira_mais;
	
	/**
	 * Both arrows are decoded alpha-only, so any colour in the source drawables is dropped and the
	 * drawn colour comes from the Paint.
	 */
	private final Bitmap bitmapSetaSobe;	
	private final Bitmap bitmapSetaDesce;	
			
	/**
	 * Alpha-only, with native pixel dimensions.
	 */
	private final Bitmap bitmapGPSSemSinal;

	private final Bitmap bitmapNotepad;
	
	/**
	 * The battery panes are decoded without options, unlike most fields, so they keep colour and
	 * are scaled for screen density.
	 */
	private final Bitmap bmpBatPaneExterna;
	private final Bitmap bmpBatPaneBatMedia;
	private final Bitmap bmpBatPaneBatMinima;

	/**
	 * Decoded with default options, the same way as the battery panes.
	 */
	private final Bitmap bmpBlueBoxPaneExterna;	
			
	private final Bitmap bmpImg_menu_100_vermelho_esc;

	/**
	 * Menu icons at the size in their names; each is alpha-only and read through a matching
	 * getter.
	 */
	private final Bitmap bmpImgmenu_100_preto_abrir_arquivo;
	private final Bitmap bmpImgmenu_100_preto_download_wifi;
	/**
	 * Filled from the same drawable as bmpImgmenu_100_preto_download_wifi. It holds identical
	 * pixels in a separate Bitmap object.
	 */
	private final Bitmap bmpImgmenu_100_preto_errado_baixar_wifi;	
	private final Bitmap bmpImgmenu_100_preto_largada_auto;
	private final Bitmap bmpImgmenu_100_preto_largada_manual;
	private final Bitmap bmpImgmenu_100_preto_outras_funcoes;
	private final Bitmap bmpImgmenu_100_preto_relogio;
	private final Bitmap bmpImgmenu_100_preto_autolap;
	/**
	 * Its drawable name differs from the field name. The getter returns whatever that drawable
	 * decodes to.
	 */
	private final Bitmap bmpImgmenu_100_preto_auto_w;
	private final Bitmap bmpImgmenu_100_branco_rx_tx_blue;
	private final Bitmap bmpImgmenu_100_preto_afere;
	private final Bitmap bmpImgmenu_100_preto_config;
	private final Bitmap bmpImgmenu_100_preto_ir_ref;
	private final Bitmap bmpImgmenu_100_preto_km_regressivo;
	private final Bitmap bmpImgmenu_100_preto_menu_user;
	private final Bitmap bmpImgmenu_100_preto_menu_principal;	
	private final Bitmap bmpImgmenu_100_preto_menu_auxiliar;
	private final Bitmap bmpImgmenu_100_preto_trecho;
	private final Bitmap bmpImgmenu_100_preto_w_fino;
	private final Bitmap bmpImgmenu_100_preto_zerar;	
	
	/**
	 * Lap images, also decoded with the shared alpha-only options.
	 */
	private final Bitmap bmpImgmenu_150_preto_lap_comum;	
	private final Bitmap bmpImgmenu_150_preto_lap_mkm;
	
	private final Bitmap bmpImgmenu_140_preto_afere_visual_4px;
	
	/**
	 * Plus and minus images, in circle and square shapes, all alpha-only.
	 */
	private final Bitmap bmpImgmenu_120_preto_mais_circulo;
	private final Bitmap bmpImgmenu_120_preto_menos_circulo;	
	private final Bitmap bmpImgmenu_120_preto_mais_quadrado;	
	private final Bitmap bmpImgmenu_120_preto_menos_quadrado;
	
	private final Bitmap bmpImgmenu_100_preto_infos;
		
	/**
	 * Background and bolt images for the battery display, both alpha-only.
	 */
	private final Bitmap bmpImgBateriaFundo;	
	private final Bitmap bmpImgBatRaio;

	/**
	 * Sign images: one for the invalid case, plus normal and inverted pairs by shape, and two
	 * triangles. All use the shared options.
	 */
	private final Bitmap bmpPlaca_invalido;	
	private final Bitmap bmpPlaca_circulo_normal;	
	private final Bitmap bmpPlaca_circulo_invertido;	
	private final Bitmap bmpPlaca_quadrado_normal;	
	private final Bitmap bmpPlaca_quadrado_invertido;	
	private final Bitmap bmpPlaca_hexagono_normal;	
	private final Bitmap bmpPlaca_hexagono_invertido;	
	private final Bitmap bmpPlaca_triangulo_verde;	
	private final Bitmap bmpPlaca_triangulo_vermelho;
	
	
	// ==============================================================================================
	public BmpCtes( Context pContext, Resources pResources )
	{
		// ------------------------------------------------------------
		mContext = pContext;

		// ------------------------------------------------------------
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    // Sample size 1 decodes every pixel. A value of 2 would halve each side, so a 100x100
	    // drawable would come out 50x50.
	    options.inSampleSize   = 1;
	    // Turns off density scaling, so a bitmap keeps the pixel dimensions of its file whatever
	    // the screen density. The decodes that pass no options below scale instead.
	    options.inScaled       = false;
	    // Requests purgeable pixel memory. This is a hint that the platform may ignore.
	    options.inPurgeable    = true;
	    // Asks the decoder to dither when it reduces colour depth. This is also only a request.
	    options.inDither       = true;
	    // If this were true, decodeResource would return null and fill in only the size fields of
	    // the options.
	    options.inJustDecodeBounds = false; // Bitmap ser' carregado para o retorno... (padrao?)
		// ALPHA_8 stores one byte per pixel, against four for the default ARGB_8888. A 100x100
		// icon therefore takes 10,000 bytes instead of 40,000. Colour is discarded, and the
		// decoder treats this setting as a preference.
		options.inPreferredConfig = Bitmap.Config.ALPHA_8; // BITMAP PTO/BCO

	    // ------------------------------------------------------------
		bmpLogoTotemGPSTiming  = BitmapFactory.decodeResource( pResources, R.drawable.logototemgpstiming_1px , options );

		// The four line bitmaps are decoded in the same way, one after another. No call depends on
		// an earlier one, so their order does not matter.
		bitmapDaVezLinha1      = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_da_vez_linha_hum_1px  , options );		
		bitmapDaVezLinha2      = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_da_vez_linha_dois_1px  , options );
		bitmapDaVezLinha3      = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_da_vez_linha_tres_1px  , options );		
		bitmapDaVezLinhaMudar  = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_da_vez_linha_mudar_1px  , options );

		// Alpha-only, like the rest of the options-based decodes.
		bitmapPincelCorFixa    = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_cor_fixa_b_1px   , options );		
		
		// The voice icons share the alpha-only options, so each comes out at native size with
		// opacity only.
		bmpIcoVoz_Direita      = BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_direita_1px               , options );
		bmpIcoVoz_Esquerda     = BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_esquerda_1px 	            , options );
		bmpIcoVoz_Frente       = BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_frente_1px 	            , options );
		bmpIcoVoz_Atencao      = BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_alerta_1px 	            , options );
		bmpIcoVoz_Perigo       = BitmapFactory.decodeResource( pResources, R.drawable.img_1_cureca_trimada_50_50_4px    , options );
		bmpIcoVoz_GravadoUser  = BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_som_gravado_1px           , options );

		// From here to the Perigo colour icon, no options are passed. BitmapFactory then uses
		// ARGB_8888 and scales by the ratio of screen density to the drawable's density. For
		// example, an image 150 pixels wide held for 160 dpi would decode 300 pixels wide on a 320
		// dpi screen.
		bmpIcoVoz_AtencaoColor = BitmapFactory.decodeResource( pResources, R.drawable.img_alerta_exclamacao_vm_am_150px );		
		bmpIcoVoz_DireitaColor = BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_direita_color             );
		bmpIcoVoz_EsquerdaColor= BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_esquerda_color            );	
		bmpIcoVoz_FrenteColor  = BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_frente_color              );	
		// This is the last colour icon. Decoding goes back to the shared alpha-only options on the
		// next line.
		bmpIcoVoz_PerigoColor  = BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_caveira_color             );		
		
		// Mark icons use the shared options, so each one is alpha-only and unscaled.
		bmpIcoMarca_Direita    = BitmapFactory.decodeResource( pResources, R.drawable.ic_marca_100_preto_direita_a_1px , options );
		bmpIcoMarca_Esquerda   = BitmapFactory.decodeResource( pResources, R.drawable.ic_marca_100_preto_esquerda_1px , options );
		bmpIcoMarca_Frente     = BitmapFactory.decodeResource( pResources, R.drawable.ic_marca_100_preto_emfrente_1px , options );
		bmpIcoMarca_Atencao    = BitmapFactory.decodeResource( pResources, R.drawable.ic_marca_100_preto_alerta_1px   , options );
		bmpIcoMarca_Perigo     = BitmapFactory.decodeResource( pResources, R.drawable.ic_marca_100_preto_perigo_1px   , options );
		
		// This is the second decode of the drawable already used for bmpIcoVoz_GravadoUser.
		bmpIcoMarca_GravadoUser= BitmapFactory.decodeResource( pResources, R.drawable.ico_voz_som_gravado_1px 	     , options );

		// Button-strip images, decoded with the shared options.
		bmpImg_menu_botoeira_aux   = BitmapFactory.decodeResource( pResources, R.drawable.img_menu_botoeira_aux_100_1px    , options );
		bmpImg_menu_botoeira_menos = BitmapFactory.decodeResource( pResources, R.drawable.img_menu_botoeira_menos_100_1px  , options );
		bmpImg_menu_botoeira_mais  = BitmapFactory.decodeResource( pResources, R.drawable.img_menu_botoeira_mais_1px  , options );
		
		// Arrows are alpha-only, so each draws in the Paint's colour rather than the colour of its
		// source.
		bitmapSetaSobe         =  BitmapFactory.decodeResource( pResources, R.drawable.img_seta_cima_verde_1px        , options );
		bitmapSetaDesce        =  BitmapFactory.decodeResource( pResources, R.drawable.img_seta_baixo_vermelha_1px    , options );
		
		// ----------------------------------------------------------
		bitmapGPSSemSinal      = BitmapFactory.decodeResource( pResources, R.drawable.img_gps_sem_sinal_1px  , options );
		// ----------------------------------------------------------
		bitmapNotepad          = BitmapFactory.decodeResource( pResources, R.drawable.img_notepad_100_100_4px  , options );
		// ----------------------------------------------------------
		bmpBatPaneExterna       = BitmapFactory.decodeResource( pResources, R.drawable.img_bat_pane_externa_150_4px );
		// The battery panes, like the bluebox pane after them, omit options as the colour icons
		// do. They keep colour and follow screen density, so their pixel size can vary by device.
		bmpBatPaneBatMedia      = BitmapFactory.decodeResource( pResources, R.drawable.img_bat_pane_media_150_4px );
		bmpBatPaneBatMinima     = BitmapFactory.decodeResource( pResources, R.drawable.img_bat_pane_minima_150_4px );
		
		bmpBlueBoxPaneExterna   = BitmapFactory.decodeResource( pResources, R.drawable.img_bluebox_pane_externa_150_4px );
		
		// From here the decodes return to the shared alpha-only options.
		bmpImg_menu_100_vermelho_esc = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_vermelho_esc_1px 	                , options );

		// The menu icon block uses the shared options throughout, so every result keeps its file's
		// pixel size.
		bmpImgmenu_100_preto_abrir_arquivo   = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_abrir_arquivo_1px 	    , options );
		bmpImgmenu_100_preto_download_wifi   = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_download_wifi_1px 	        , options );
		// The resource is the same as on the line above, so this field ends up with a second
		// bitmap of identical pixels.
		bmpImgmenu_100_preto_errado_baixar_wifi         = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_download_wifi_1px 	        , options );
		bmpImgmenu_100_preto_largada_auto    = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_largada_auto_1px 	            , options );
		bmpImgmenu_100_preto_largada_manual  = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_largada_manual_1px           , options );
		bmpImgmenu_100_preto_outras_funcoes  = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_outras_funcoes_1px           , options );
		bmpImgmenu_100_preto_relogio         = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_relogio_1px                 , options );
		bmpImgmenu_100_preto_autolap         = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_autolap_1px                 , options );
		bmpImgmenu_100_preto_auto_w          = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_pneu_1px             , options );
		
		// The colour words in its name do not survive the alpha-only decode; only opacity is kept.
		bmpImgmenu_100_branco_rx_tx_blue     = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_branco_rx_tx_blue_1px             , options );
		
		bmpImgmenu_100_preto_afere           = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_afere_1px                   , options );
		bmpImgmenu_100_preto_config          = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_config_1px                      , options );
		bmpImgmenu_100_preto_ir_ref          = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_ir_ref_1px                , options );
		bmpImgmenu_100_preto_km_regressivo   = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_km_regressivo_1px         , options );
		bmpImgmenu_100_preto_menu_user       = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_menu_user_1px             , options );
		bmpImgmenu_100_preto_menu_principal  = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_menu_principal_1px             , options );
		bmpImgmenu_100_preto_menu_auxiliar   = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_menu_auxiliar_1px             , options );
		bmpImgmenu_100_preto_trecho          = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_trecho_1px                     , options );
		bmpImgmenu_100_preto_w_fino          = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_w_fino_1px                     , options );
		bmpImgmenu_100_preto_zerar           = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_zerar_1px                 , options );
		
		// The lap images and the afere image below still use the shared options despite their
		// different sizes.
		bmpImgmenu_150_preto_lap_comum       = BitmapFactory.decodeResource( pResources, R.drawable.img_lap_150_4px                 	, options );
		bmpImgmenu_150_preto_lap_mkm         = BitmapFactory.decodeResource( pResources, R.drawable.img_lap_mkm_150_4px                 	, options );

		bmpImgmenu_140_preto_afere_visual_4px   = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_140_preto_afere_visual_4px   , options );

		// The four plus and minus shapes are decoded alpha-only at their native sizes.
		bmpImgmenu_120_preto_mais_circulo    = BitmapFactory.decodeResource( pResources, R.drawable.img_mais_circulo_120_4px    , options );
		bmpImgmenu_120_preto_menos_circulo   = BitmapFactory.decodeResource( pResources, R.drawable.img_menos_circulo_120_4px   , options );
		bmpImgmenu_120_preto_mais_quadrado   = BitmapFactory.decodeResource( pResources, R.drawable.img_mais_quadrado_120_4px   , options );
		bmpImgmenu_120_preto_menos_quadrado  = BitmapFactory.decodeResource( pResources, R.drawable.img_menos_quadrado_120_4px  , options );

		bmpImgmenu_100_preto_infos           = BitmapFactory.decodeResource( pResources, R.drawable.ic_menu_100_preto_infos_1px  , options );
		
		// The battery background and bolt are alpha-only, unlike the coloured battery panes above.
		bmpImgBateriaFundo    = BitmapFactory.decodeResource( pResources, R.drawable.img_bateria_fundo_1px  , options );
		bmpImgBatRaio    = BitmapFactory.decodeResource( pResources, R.drawable.img_bat_raio_1px  , options );

		// The sign images close the constructor. Once this line is done, every final field has
		// been assigned and no later call changes any of them.
		bmpPlaca_invalido              = BitmapFactory.decodeResource( pResources, R.drawable.placa_invalido_1px  , options );
		bmpPlaca_circulo_normal        = BitmapFactory.decodeResource( pResources, R.drawable.placa_circulo_normal  , options );
		bmpPlaca_circulo_invertido     = BitmapFactory.decodeResource( pResources, R.drawable.placa_circulo_invertido  , options );
		bmpPlaca_quadrado_normal       = BitmapFactory.decodeResource( pResources, R.drawable.placa_quadrado_normal  , options );
		bmpPlaca_quadrado_invertido    = BitmapFactory.decodeResource( pResources, R.drawable.placa_quadrado_invertido  , options );
		bmpPlaca_hexagono_normal       = BitmapFactory.decodeResource( pResources, R.drawable.placa_hexagono_normal  , options );
		bmpPlaca_hexagono_invertido    = BitmapFactory.decodeResource( pResources, R.drawable.placa_hexagono_invertido  , options );
		bmpPlaca_triangulo_verde       = BitmapFactory.decodeResource( pResources, R.drawable.placa_triangulo_verde  , options );
		bmpPlaca_triangulo_vermelho    = BitmapFactory.decodeResource( pResources, R.drawable.placa_triangulo_vermelho  , options );

	}
	// ==============================================================================================
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBitmapGPSSemSinal()
	{
		// Returns the bitmap decoded in the constructor, or null if that decode failed. No
		// decoding or copying happens here.
		return( bitmapGPSSemSinal);
	}
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpImgBateriaFundo()
	{
		// Hands back a shared instance. Decoded bitmaps are immutable unless decoded as mutable,
		// so callers draw it rather than draw into it.
		return( bmpImgBateriaFundo );
	}	
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBitmapSetaSobe()
	{
		// The up arrow is alpha-only, so the caller's Paint decides the colour it shows in.
		return( bitmapSetaSobe );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBitmapSetaDesce()
	{
		return( bitmapSetaDesce );
	}
	// ----------------------------------------------------------------------------------------------		
	public Bitmap getBmpLogoTotemGPSTiming()
	{
		// Every call returns the same logo instance. Recycling it through one caller affects every
		// other holder.
		return(bmpLogoTotemGPSTiming);
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpIcoVoz_Direita()
	{
		return( bmpIcoVoz_Direita );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpIcoVoz_Esquerda()
	{
		return( bmpIcoVoz_Esquerda );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpIcoVoz_Atencaox()
	{
		// Returns the same field as getBmpIcoVoz_Atencao, so both getters yield the very same
		// Bitmap instance.
		return( bmpIcoVoz_Atencao );
	}
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpImg_menu_botoeira_aux()
	{
		// The three button-strip getters below each return their own alpha-only field.
		return( bmpImg_menu_botoeira_aux );
	}
	public Bitmap getBmpImg_menu_botoeira_menos()
	{
		return( bmpImg_menu_botoeira_menos );
	}
	public Bitmap getBmpImg_menu_botoeira_mais()
	{
		return( bmpImg_menu_botoeira_mais );
	}
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpIcoVoz_GravadoUser()
	{
		return( bmpIcoVoz_GravadoUser );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImg_menu_100_vermelho_esc()
	{
		return( bmpImg_menu_100_vermelho_esc);
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_abrir_arquivo()
	{
		return( bmpImgmenu_100_preto_abrir_arquivo );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_download_wifi()
	{
		return( bmpImgmenu_100_preto_download_wifi );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_errado_baixar_wifi()
	{
		// Its pixels match those of getBmpImgmenu_100_preto_download_wifi, but the object is a
		// different one.
		return( bmpImgmenu_100_preto_errado_baixar_wifi );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_largada_auto()
	{
		return( bmpImgmenu_100_preto_largada_auto );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBitmapDaVezLinha1()
	{
		// The line getters return alpha-only bitmaps at native size. Any scaling for display is
		// left to the caller.
		return( bitmapDaVezLinha1 );
	}
	public Bitmap getBitmapDaVezLinha2()
	{
		return( bitmapDaVezLinha2 );
	}
	public Bitmap getBitmapDaVezLinha3()
	{
		return( bitmapDaVezLinha3 );
	}
	public Bitmap getBitmapDaVezLinhaMudar()
	{
		return( bitmapDaVezLinhaMudar );
	}	
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_largada_manual()
	{
		return( bmpImgmenu_100_preto_largada_manual );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_outras_funcoes()
	{
		return( bmpImgmenu_100_preto_outras_funcoes );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_relogio()
	{
		return( bmpImgmenu_100_preto_relogio );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_branco_rx_tx_blue()
	{
		// Alpha-only, like the other menu icons, despite the colour words in its name.
		return( bmpImgmenu_100_branco_rx_tx_blue );
	}	
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_afere()
	{
		return( bmpImgmenu_100_preto_afere );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_config()
	{
		return( bmpImgmenu_100_preto_config );
	}
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpImgmenu_100_preto_ir_ref()
	{
		return( bmpImgmenu_100_preto_ir_ref );
	}
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpImgmenu_100_preto_km_regressivo()
	{
		return( bmpImgmenu_100_preto_km_regressivo );
	}
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpImgmenu_100_preto_menu_user()
	{
		return( bmpImgmenu_100_preto_menu_user );
	}
	public Bitmap getBmpImgmenu_100_preto_menu_auxiliar()
	{
		return( bmpImgmenu_100_preto_menu_auxiliar );
	}
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpImgmenu_100_preto_menu_principal()
	{
		return( bmpImgmenu_100_preto_menu_principal );
	}
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpImgmenu_100_preto_trecho()
	{
		return( bmpImgmenu_100_preto_trecho );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_w_fino()
	{
		return( bmpImgmenu_100_preto_w_fino );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_zerar()
	{
		return( bmpImgmenu_100_preto_zerar );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_150_preto_lap_comum()
	{
		// The lap bitmaps keep the pixel size of their files, because density scaling was turned
		// off for them.
		return( bmpImgmenu_150_preto_lap_comum );
	}
	public Bitmap getBmpImgmenu_150_preto_lap_mkm()
	{
		return( bmpImgmenu_150_preto_lap_mkm );
	}
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpImgmenu_120_preto_mais_circulo()
	{
		// The plus and minus getters below return four distinct alpha-only bitmaps.
		return( bmpImgmenu_120_preto_mais_circulo );
	}
	public Bitmap getBmpImgmenu_120_preto_menos_circulo()
	{
		return( bmpImgmenu_120_preto_menos_circulo );
	}	
	public Bitmap getBmpImgmenu_120_preto_mais_quadrado()
	{
		return( bmpImgmenu_120_preto_mais_quadrado );
	}	
	public Bitmap getBmpImgmenu_120_preto_menos_quadrado()
	{
		return( bmpImgmenu_120_preto_menos_quadrado );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgBatRaio()
	{
		return( bmpImgBatRaio );
	}	
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpPlaca_invalido()
	{
		// The sign getters below each return one constructor-decoded bitmap, or null if that
		// decode failed.
		return( bmpPlaca_invalido );
	}
	public Bitmap getBmpPlaca_circulo_normal()
	{
		return( bmpPlaca_circulo_normal );
	}
	public Bitmap getBmpPlaca_circulo_invertido()
	{
		return( bmpPlaca_circulo_invertido );
	}
	public Bitmap getBmpPlaca_quadrado_normal()
	{
		return( bmpPlaca_quadrado_normal );
	}
	public Bitmap getBmpPlaca_quadrado_invertido()
	{
		return( bmpPlaca_quadrado_invertido );
	}
	public Bitmap getBmpPlaca_hexagono_normal()
	{
		return( bmpPlaca_hexagono_normal );
	}
	public Bitmap getBmpPlaca_hexagono_invertido()
	{
		return( bmpPlaca_hexagono_invertido );
	}
	public Bitmap getBmpPlaca_triangulo_verde()
	{
		return( bmpPlaca_triangulo_verde );
	}
	public Bitmap getBmpPlaca_triangulo_vermelho()
	{
		// The red triangle is alpha-only, so it is drawn in the Paint's colour like its green
		// twin.
		return( bmpPlaca_triangulo_vermelho );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_autolap()
	{
		return( bmpImgmenu_100_preto_autolap );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_auto_w()
	{
		// Returns the bitmap decoded from the pneu drawable.
		return( bmpImgmenu_100_preto_auto_w );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_100_preto_infos()
	{
		return( bmpImgmenu_100_preto_infos );
	}	
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpIcoVoz_Frente()
	{
		return( bmpIcoVoz_Frente );
	}	
	public Bitmap getBmpIcoVoz_Perigo()
	{
		return( bmpIcoVoz_Perigo );
	}	
	public Bitmap getBmpIcoVoz_Atencao()
	{
		// This field is also returned by getBmpIcoVoz_Atencaox.
		return( bmpIcoVoz_Atencao );
	}	
	// ----------------------------------------------------------------------------------------------	
	public Bitmap getBmpIcoMarca_Direita()
	{
		// The mark getters below return alpha-only bitmaps that are kept apart from the voice
		// icons.
		return( bmpIcoMarca_Direita );
	}
	public Bitmap getBmpIcoMarca_Esquerda()
	{
		return( bmpIcoMarca_Esquerda );
	}
	public Bitmap getBmpIcoMarca_Frente()
	{
		return( bmpIcoMarca_Frente );
	}
	public Bitmap getBmpIcoMarca_Perigo()
	{
		return( bmpIcoMarca_Perigo );
	}
	public Bitmap getBmpIcoMarca_Atencao()
	{
		return( bmpIcoMarca_Atencao );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpIcoVoz_AtencaoColor()
	{
		// The Color getters below return ARGB_8888 bitmaps scaled for screen density, so their
		// pixel size can differ from device to device.
		return( bmpIcoVoz_AtencaoColor );
	}
	public Bitmap getBmpIcoVoz_DireitaColor()
	{
		return( bmpIcoVoz_DireitaColor );
	}
	public Bitmap getBmpIcoVoz_EsquerdaColor()
	{
		return( bmpIcoVoz_EsquerdaColor );
	}	
	public Bitmap getBmpIcoVoz_FrenteColor()
	{
		return( bmpIcoVoz_FrenteColor );
	}
	public Bitmap getBmpIcoVoz_PerigoColor()
	{
		return( bmpIcoVoz_PerigoColor );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpIcoMarca_GravadoUser()
	{
		// Returns the bitmap with the same pixels as getBmpIcoVoz_GravadoUser, held as a separate
		// object.
		return( bmpIcoMarca_GravadoUser );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBitmapNotepad()
	{
		return( bitmapNotepad );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpImgmenu_140_preto_afere_visual_4px()
	{
		// Alpha-only, with the native pixel size of its drawable.
		return( bmpImgmenu_140_preto_afere_visual_4px );
	}	
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpBatPaneExterna()
	{
		// The pane getters return full-colour bitmaps that were density-scaled when decoded.
		return( bmpBatPaneExterna );
	}
	public Bitmap getBmpBatPaneBatMedia()
	{
		return( bmpBatPaneBatMedia );
	}
	public Bitmap getBmpBatPaneBatMinima()
	{
		return( bmpBatPaneBatMinima );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBmpBlueBoxPaneExterna()
	{
		// Like the battery panes, this returns a full-colour, density-scaled bitmap.
		return( bmpBlueBoxPaneExterna );
	}
	// ----------------------------------------------------------------------------------------------
	public Bitmap getBitmapPincelCorFixa()
	{
		// Returns the alpha-only brush icon, whose drawn colour comes from the Paint.
		return( bitmapPincelCorFixa );
	}	
	// ----------------------------------------------------------------------------------------------
}
// ==================================================================================================
