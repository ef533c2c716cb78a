/*
 * Builds binary road book files byte by byte, writes them to a temporary folder and reads them
 * through LibERoadFacade, checking the references, sections and header data it keeps. The roadBook
 * builder fills the data area first, then hashes it into the header, then hashes the first 128
 * header bytes, so both MD5 checks pass until a test flips a byte. A second path reads a text
 * section list and derives references from it. Reads replace facade state, so later reads must not
 * keep values from earlier ones.
 */
package br.com.talverel.liberoad;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.talverel.roadBook.markEstatico.ListaAcumuladoUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;

/**
 * A road book file written in the layout that UnitArqBin.LerArquivo_RoadBookParaRAM reads
 * (layout 10): 3 references over 2 sections.
 */
@RunWith(RobolectricTestRunner.class)
public class LibERoadFacadeTest {

    @Rule public TemporaryFolder pasta = new TemporaryFolder();

    private static final int POS_DADOS = 144;   // header (128) + its MD5 (16)

    @Before
    public void init() {
        LibERoadFacade.Initx(1, EnumTipoProg.CTE_ROADBOOK);
    }

    /** Reference: section number and odometer (m), and its flags byte (0x04 zeroes, 0x10 starts a section). */
    private static void ref(ByteBuffer b, int iTrc, int iOdom, int iFlags, int iCodSeta, int iOffTulipa) {
        // Writes 22 bytes per reference: the section goes above bit 20 and the odometer below it,
        // so section 2 with 1000 m gives (2<<20)|1000 = 2098152.
        b.putInt((iTrc << 20) | iOdom).putInt(iOffTulipa).putShort((short) 7);
        b.putInt(0).putShort((short) 0).put((byte) 0).put((byte) iFlags).put((byte) iCodSeta).put((byte) 0).put((byte) 0).put((byte) 0);
    }

    /** Section, every field XORed with the key byte. */
    private static void trc(ByteBuffer b, int key, int iTipo, int iKi, int iKf, int iVel10, int iTmp, int iHP) {
        // The 19-byte section body is XORed with the key; with its key byte and a zero byte, each
        // section takes 21 bytes.
        ByteBuffer c = ByteBuffer.allocate(19).order(ByteOrder.LITTLE_ENDIAN);
        c.put((byte) iTipo).putInt(iKi).putInt(iKf).putShort((short) iVel10).putInt(iTmp).putInt(iHP);
        b.put((byte) key).put((byte) 0);
        for (byte x : c.array()) b.put((byte) (x ^ key));
    }

    private static byte[] roadBook() {
        return roadBook(null);
    }

    /** With a web id: a self-rally road book (RBSTOTEM), the web id (48 bytes) and 13 blocks after the creation date. */
    private static byte[] roadBook(String strWebId) {
        // For a plain file the image block starts at 208, references at 224, sections at 290, the
        // tulip at 332, and the data ends at 339.
        ByteBuffer d = ByteBuffer.allocate(POS_DADOS + 600).order(ByteOrder.LITTLE_ENDIAN);
        d.position(POS_DADOS);
        for (int i = 0; i < 4; i++) d.putShort((short) 0).putShort((short) 0).putShort((short) 100).putShort((short) 50); // 4 rects
        // hidden-refs word 0x34A8552F (3 visible refs, no password): bytes 0x2F (header), 0xA8, 0x55, 0x34
        d.putInt(0).put((byte) 0xA8).put((byte) 0).put((byte) 0x55).putShort((short) 0).put((byte) 0x34).put(new byte[6]);
        d.put(new byte[16]);                    // creation date
        if (strWebId != null) d.put(java.util.Arrays.copyOf(strWebId.getBytes(), 48)).put(new byte[13 * 16]);
        int iOffImagem = d.position();
        d.put(new byte[16]);                    // one image-type block
        int iOffOdom = d.position();
        // The tulip offset skips 3 references of 22 bytes and 2 sections of 21 bytes.
        int iOffTulipa = iOffOdom + 3 * 22 + 2 * 21;
        ref(d, 1, 0, 0x14, 0, iOffTulipa);
        ref(d, 1, 500, 0x00, 5, iOffTulipa);
        ref(d, 2, 1000, 0x10, 0, iOffTulipa);
        int iOffTrecho = d.position();
        trc(d, 0x5A, 0, 0, 1000, 360, 10000, 0);        // 36.0 km/h over 1000 m
        trc(d, 0x33, 1, 1000, 1600, 0, 6000, 10000);    // 600 m in 60 s
        d.put(new byte[]{0, 0, 1, 0, 0, 0, 0});         // the tulip image: mode, key, size 1, 2 bytes, data
        int iFim = d.position();

        byte[] vetArq = java.util.Arrays.copyOf(d.array(), iFim);
        // The data MD5 is taken once the data area is complete and is written into the header
        // before the header MD5 is computed, so the header hash covers it.
        byte[] vetMd5Dados = UnitSeguranca.ByteArrayMd5(java.util.Arrays.copyOfRange(vetArq, POS_DADOS, iFim));

        ByteBuffer h = ByteBuffer.wrap(vetArq).order(ByteOrder.LITTLE_ENDIAN);
        // The 8-byte tag plus the 40-byte title end at offset 48, where the layout version 10 is
        // written.
        h.put((strWebId == null ? "RBATOTEM" : "RBSTOTEM").getBytes()).put(java.util.Arrays.copyOf("Rally Teste".getBytes(), 40));
        h.putShort((short) 10).putInt(iOffImagem).putInt(iOffOdom).putShort((short) 3).putShort((short) 0);
        h.put((byte) 0).put((byte) 0).put(vetMd5Dados);
        h.putShort((short) 0).putShort((short) 0).putShort((short) 3).putShort((short) 77).put(new byte[8]);
        h.put(java.util.Arrays.copyOf("Organizador".getBytes(), 16));
        h.putInt(POS_DADOS).putInt(iOffTrecho).putShort((short) 2).put((byte) 0x2F).put((byte) 0).putInt(0);
        h.put(UnitSeguranca.ByteArrayMd5(java.util.Arrays.copyOf(vetArq, 128)));
        return vetArq;
    }

    private EnumLibError le(byte[] vetArq) throws Exception {
        File f = pasta.newFile();
        Files.write(f.toPath(), vetArq);
        return LibERoadFacade.LerArquivo_RoadBookParaRAM(f.getPath());
    }

    @Test
    public void leRoadBookComReferenciasETrechos() throws Exception {
        assertEquals(EnumLibError.CTE_ERROR_NONE_OK, le(roadBook()));
        // References only get their accumulated values after this call: reference 2 is at 1000 m,
        // 500 m after reference 1.
        ListaAcumuladoUtil.CalculaDadosRefEmRam();

        assertEquals(EnumModeloArquivo.CTE_ARQUIVO_DE_ROAD_BOOK_EXTENSAO_BINx, LibERoadFacade.getRegDadosArquivo().getOpModeloArquivoAberto());
        assertEquals("Rally Teste", LibERoadFacade.getTituloRoadBook().trim());
        assertEquals(3, LibERoadFacade.getRegDadosArquivo().getiQtdeRefsVisiveis());
        assertEquals(false, LibERoadFacade.getRegDadosArquivo().isbSenhaOcultaRefAtivado());

        assertEquals(3, LibERoadFacade.getListaRegRefSize());
        TRegRef r1 = LibERoadFacade.getRegRef(1);
        assertEquals(1, r1.getlTrc());
        assertEquals(500, r1.getlOdom());
        // Arrow code 5 on reference 1 has to read back as cteNBP_DIREITA.
        assertEquals(EnumTipoSeta.cteNBP_DIREITA, r1.getOpTipoSeta());
        // Reference 0 carries flags 0x14, which is the 0x04 zeroing bit plus the 0x10
        // section-start bit.
        assertEquals(true, LibERoadFacade.getRegRef(0).isbZeramento());
        assertEquals(true, LibERoadFacade.getRegRef(2).isbInicioTrecho());
        assertEquals(1000, LibERoadFacade.getRegRef(2).getiKmAcumulado());
        assertEquals(500, LibERoadFacade.getRegRef(2).getiParcialAntParaEstaRef());

        assertEquals(2, LibERoadFacade.getListaRegTrcSize());
        UnitRegTrc t0 = LibERoadFacade.getRegTrc(0), t1 = LibERoadFacade.getRegTrc(1);
        assertEquals(0, t0.getTipo());
        assertEquals(360, t0.getVel_Vez10());
        assertEquals(1000, t1.getKi());
        assertEquals(10000, t1.getHP());
        assertEquals(360, t1.getVel_Vez10());   // displacement: 600 m in 60 s worked out by the reader
        // Section 1 points at reference 2, the reference flagged 0x10.
        assertEquals(2, t1.getiIndRef());
        assertEquals(true, LibERoadFacade.EhUltimoTrecho(1));
    }

    @Test
    public void leRoadBookSelfRallyESeuWebId() throws Exception {
        assertEquals(EnumLibError.CTE_ERROR_NONE_OK, le(roadBook("SR7")));
        assertEquals(true, LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally());
        assertEquals("SR7", LibERoadFacade.getRegDadosArquivo().getStrWebId());
        assertEquals(500, LibERoadFacade.getRegRef(1).getlOdom());

        // Reading a plain file right after the self-rally one must clear the self-rally flag and
        // reset the web id to empty.
        assertEquals(EnumLibError.CTE_ERROR_NONE_OK, le(roadBook()));
        assertEquals(false, LibERoadFacade.getRegDadosArquivo().isbRoadBookTipoSelfRally());
        assertEquals("", LibERoadFacade.getRegDadosArquivo().getStrWebId());
    }

    @Test
    public void leArquivoDeTrechosTxtECriaSuasReferencias() throws Exception {
        File f = pasta.newFile("trechos.txt");
        // Lines are type;start;end;value, and "#" starts a comment: V covers 0 to 1000 m at 36.0
        // km/h, D covers 1000 to 1600 m in 60 s, and N is a 120 s neutral.
        Files.write(f.toPath(), "# prova\nV;0;1000;36.0\nD;1000;1600;60\nN;0;0;120\n".getBytes());
        assertEquals(true, LibERoadFacade.LerArquivo_TotTxtPmm(f).isbLeituraOk());
        ListaAcumuladoUtil.CriaListaRefFromListaTrechox();
        ListaAcumuladoUtil.CalculaDadosRefEmRam();

        assertEquals(4, LibERoadFacade.getListaRegTrcSize());            // and the closing section
        assertEquals(10000, LibERoadFacade.getRegTrc(1).getHP());
        assertEquals(360, LibERoadFacade.getRegTrc(1).getVel_Vez10());
        // 1000 m at 36 km/h take 100 s, which section 1 shows as 10000; adding 60 s and then 120 s
        // gives 28000, so these values count hundredths of a second.
        assertEquals(28000, LibERoadFacade.getRegTrc(3).getHP());
        assertEquals(4, LibERoadFacade.getListaRegRefSize());
        assertEquals(true, LibERoadFacade.getRegRef(2).isbZeramento());   // the neutral zeroes the odometer
        assertEquals(1600, LibERoadFacade.getRegRef(2).getiKmAcumulado());
        assertEquals(1600, LibERoadFacade.getRegRef(3).getiKmAcumulado());

        Files.write(f.toPath(), "V;0;1000;36.0\nX;1;2;3\n".getBytes());
        // An unknown type letter makes the whole read fail.
        assertEquals(false, LibERoadFacade.LerArquivo_TotTxtPmm(f).isbLeituraOk());
    }

    @Test
    public void arquivoDanificadoDaOErroDaLeitura() throws Exception {
        byte[] vetArq = roadBook();
        vetArq[POS_DADOS + 102] ^= 1;           // the odometer of reference 1
        // Reference 1 starts 102 bytes into the data area, so flipping bit 0 changes its odometer
        // from 500 to 501 and breaks only the data hash.
        assertEquals(EnumLibError.CTE_ERROR_MD5_GERAL, le(vetArq));

        vetArq = roadBook();
        vetArq[48] ^= 1;                         // the layout version, in the header
        assertEquals(EnumLibError.CTE_ERROR_MD5_HEADER, le(vetArq));

        vetArq = roadBook();
        vetArq[0] = 'X';
        // Changing the tag byte gives a tag error.
        assertEquals(EnumLibError.CTE_ERROR_TAGx, le(vetArq));

        // A path that does not exist gets its own error code.
        assertEquals(EnumLibError.CTE_ERROR_FILE_NOT_EXISTES, LibERoadFacade.LerArquivo_RoadBookParaRAM(pasta.getRoot() + "/nao_existe.bin"));
    }
}
