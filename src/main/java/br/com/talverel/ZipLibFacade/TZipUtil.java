/*
 * Unpacks every entry of a zip archive under a target folder, keeping the entry paths as
 * subfolders. Before writing, it compares canonical paths and stops with an IOException on any
 * entry that would land outside the target.
 */
package br.com.talverel.ZipLibFacade;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class TZipUtil
{
    /** Extrai todo o zip dentro de targetDir, recriando as subpastas. */
    public void unzip(File zipfile, File targetDir) throws IOException
    {
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipfile)))
        {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null)
            {
                File destino = new File(targetDir, entry.getName());
                // Canonical paths resolve ".." and links, so an entry such as "../x" ends
                // extraction here; entries already written stay on disk.
                if (!destino.getCanonicalFile().toPath().startsWith(targetDir.getCanonicalFile().toPath()))
                    throw new IOException("Entrada fora da pasta de destino: " + entry.getName());
                if (entry.isDirectory())
                {
                    destino.mkdirs();
                    continue;
                }
                // Entries may arrive without their folder entry, so the parent folders are created
                // before the file is opened.
                destino.getParentFile().mkdirs();
                try (FileOutputStream out = new FileOutputStream(destino))
                {
                    int iLidos;
                    // Reads only the current entry until it ends, then the outer loop moves on to
                    // the next entry.
                    while ((iLidos = zin.read(buffer)) > 0)
                        out.write(buffer, 0, iLidos);
                }
            }
        }
    }
}
