/*
 * Exposes a RecaptchaTasksClient as a ChatRequest, adding no members.
 */
package common

import app.captcha.ChatRequest
import com.google.android.recaptcha.RecaptchaTasksClient

class RecaptchaClientAdapter(val client: RecaptchaTasksClient) : ChatRequest {
}
