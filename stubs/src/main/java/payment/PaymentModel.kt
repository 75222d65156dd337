// Stand-in (stubs/): the payment details that the legacy engine's execute takes (see RoktLegacy).
package payment

class PaymentModel
