/*
 * Pairs a file with a LineReader so it can be streamed; each iterator() call builds a new
 * FileSequenceIterator over this object.
 */
package app.io;

import app.flow.Streamable;

import java.io.File;
import java.util.Iterator;

public final class FileSequence implements Streamable {
    public final File file;
    public final LineReader reader;

    public FileSequence(File file, LineReader reader) {
        this.file = file;
        this.reader = reader;
    }

    @Override
    public final Iterator iterator() {
        return new FileSequenceIterator(this);
    }
}
