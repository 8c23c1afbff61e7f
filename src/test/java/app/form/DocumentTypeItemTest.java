package app.form;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.domain.DocumentType;

import org.junit.Test;

public class DocumentTypeItemTest {

    @Test
    public void movingTheSelectionKeepsTheRowsAndRedrawsBoth() {
        DocumentTypeItem cpfBefore = new DocumentTypeItem(DocumentType.CPF, true);
        DocumentTypeItem cnpjBefore = new DocumentTypeItem(DocumentType.CNPJ, false);
        DocumentTypeItem cpfAfter = new DocumentTypeItem(DocumentType.CPF, false);
        DocumentTypeItem cnpjAfter = new DocumentTypeItem(DocumentType.CNPJ, true);

        assertTrue(cpfBefore.sameItem(cpfAfter));
        assertFalse(cpfBefore.sameItem(cnpjAfter));
        assertFalse(cpfBefore.contentsEqual(cpfAfter));
        assertFalse(cnpjBefore.contentsEqual(cnpjAfter));
        assertTrue(cpfAfter.contentsEqual(new DocumentTypeItem(DocumentType.CPF, false)));
    }
}
